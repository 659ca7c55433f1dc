/*
 * Groupie row for a junction in a route summary. bind copies the item's junction name and arrival
 * time into the data-bound layout that getLayout names.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem

import com.xwray.groupie.databinding.BindableItem

import databinding.RouteSummaryJctItemBinding

/**
 * JCT.
 *
 * @property item Jct item.
 */
class RouteSummaryJctItem(
    private val item: RouteSummaryListItem.JctItem
) : BindableItem<RouteSummaryJctItemBinding>() {

    /**
     * The position is unused, so the row depends only on the wrapped item.
     */
    override fun bind(binding: RouteSummaryJctItemBinding, position: Int) {
        binding.setJunctionName(item.junctionName)
        binding.setArrivalTime(item.arrivalTime)
    }

    override fun getLayout(): Int = R.layout.route_summary_jct_item
}
