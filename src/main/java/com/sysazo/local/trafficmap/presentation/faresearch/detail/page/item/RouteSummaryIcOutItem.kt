/*
 * Binds an IC exit point row by passing the name, icon, arrival time, and the time and distance to
 * the next point into a base layout. As an ExpandableItem, it receives its group through
 * setExpandableGroup, which keeps that group in a field.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import app.databinding.RouteSummaryItemBaseBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryIcOutItem(private val item: RouteSummaryListItem.IcOutItem) : BindableItem<RouteSummaryItemBaseBinding>(), ExpandableItem {

    /**
     * lateinit, so reading it before setExpandableGroup has run would throw.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: RouteSummaryItemBaseBinding, position: Int) {
        binding.setLabel(item.name)
        binding.setImageResId(item.iconRes)
        binding.setDate(item.arrivalTime)
        // The required time to the next point goes through setTextSize, and the distance goes
        // through setTextColor.
        binding.setTextSize(item.requiredTimeToNextPoint)
        binding.setTextColor(item.distanceToNextPoint)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_ic_in_out_item
    }

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
    }
}
