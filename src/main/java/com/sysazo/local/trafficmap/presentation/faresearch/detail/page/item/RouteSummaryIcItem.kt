/*
 * Groupie row for an IC in a route summary. bind copies the item's IC name and arrival time into
 * the data-bound layout that getLayout names.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem

import com.xwray.groupie.databinding.BindableItem

import databinding.RouteSummaryIcItemBinding

/**
 * IC.
 *
 * @property item Ic item.
 */
class RouteSummaryIcItem(
    private val item: RouteSummaryListItem.IcItem
) : BindableItem<RouteSummaryIcItemBinding>() {

    /**
     * The position is unused, so the row depends only on the wrapped item.
     */
    override fun bind(binding: RouteSummaryIcItemBinding, position: Int) {
        binding.setIcName(item.icName)
        binding.setArrivalTime(item.arrivalTime)
    }

    override fun getLayout(): Int = R.layout.route_summary_ic_item
}
