/*
 * Groupie row for a road link in a route summary. bind copies the link's numbering, road name,
 * distance and required time into the layout that getLayout names.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem

import com.xwray.groupie.databinding.BindableItem

import databinding.RouteSummaryRoadItemBinding

/**
 * Road.
 *
 * @property item Link item.
 */
class RouteSummaryRoadItem(
    private val item: RouteSummaryListItem.LinkItem
) : BindableItem<RouteSummaryRoadItemBinding>() {

    override fun bind(binding: RouteSummaryRoadItemBinding, position: Int) {
        // The numbering is wrapped in square brackets, so a numbering of 3 shows as "[3]".
        binding.setNumbering("[${item.numbering}]")
        binding.setRoadName(item.roadName)
        binding.setDistance(item.distance)
        binding.setRequiredTime(item.requiredTime)
    }

    override fun getLayout(): Int = R.layout.route_summary_road_item
}
