/*
 * Groupie row for a service area in a route summary. bind copies the item's name and arrival time
 * into the data-bound layout that getLayout names.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem

import com.xwray.groupie.databinding.BindableItem

import databinding.RouteSummarySaItemBinding

/**
 * サービスエリア.
 *
 * @property item Sa item.
 */
class RouteSummaryServiceAreaItem(
    private val item: RouteSummaryListItem.ServiceAreaItem
) : BindableItem<RouteSummarySaItemBinding>() {

    /**
     * Only the name and arrival time are shown, and the position is unused.
     */
    override fun bind(binding: RouteSummarySaItemBinding, position: Int) {
        binding.setSaName(item.saName)
        binding.setArrivalTime(item.arrivalTime)
    }

    override fun getLayout(): Int = R.layout.route_summary_sa_item
}
