/*
 * Groupie row for a parking area in a route summary. bind copies the item's name and arrival time
 * into the data-bound layout that getLayout names.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem

import com.xwray.groupie.databinding.BindableItem

import databinding.RouteSummaryPaItemBinding

/**
 * 駐車場.
 *
 * @property item Pa item.
 */
class RouteSummaryParkingAreaItem(
    private val item: RouteSummaryListItem.ParkingAreaItem
) : BindableItem<RouteSummaryPaItemBinding>() {

    /**
     * The position is unused, so the row depends only on the wrapped item.
     */
    override fun bind(binding: RouteSummaryPaItemBinding, position: Int) {
        binding.setPaName(item.paName)
        binding.setArrivalTime(item.arrivalTime)
    }

    override fun getLayout(): Int = R.layout.route_summary_pa_item
}
