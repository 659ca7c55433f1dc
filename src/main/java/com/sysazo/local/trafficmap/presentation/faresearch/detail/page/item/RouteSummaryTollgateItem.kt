/*
 * Groupie row for a tollgate in a route summary. bind copies the item's tollgate name and arrival
 * time into the data-bound layout that getLayout names.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem

import com.xwray.groupie.databinding.BindableItem

import databinding.RouteSummaryTollgateItemBinding

/**
 * 料金所.
 *
 * @property item Tollgate item.
 */
class RouteSummaryTollgateItem(
    private val item: RouteSummaryListItem.TollgateItem
) : BindableItem<RouteSummaryTollgateItemBinding>() {

    /**
     * The position is unused, so the row depends only on the wrapped item.
     */
    override fun bind(binding: RouteSummaryTollgateItemBinding, position: Int) {
        binding.setTollGateName(item.tollGateName)
        binding.setArrivalTime(item.arrivalTime)
    }

    override fun getLayout(): Int = R.layout.route_summary_tollgate_item
}
