/*
 * Binds a road branch point row that heads an expandable group, and keeps the group's open state
 * in step with the item's isExpanded flag. setExpandableGroup aligns the group to the stored flag
 * when the group attaches. A tap toggles the group and writes the result back to the item, so a
 * rebuilt row reopens as it was left.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import app.databinding.TrafficInfoBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryRoadBranchPointItem(
    val item: RouteSummaryListItem.RoadBranchPointItem,
    private val hasChild: Boolean
) : BindableItem<TrafficInfoBinding>(), ExpandableItem {

    /**
     * lateinit, set by setExpandableGroup; that call must come before any tap, or clickExpand
     * throws.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: TrafficInfoBinding, position: Int) {
        binding.setSizeValue(item.iconRes)
        binding.setLabel(item.spotName)
        binding.setDate(item.arrivalTime)
        // hasChild, fixed at construction, drives the selected state, while item.isExpanded drives
        // visibility.
        binding.setSelected(hasChild)
        binding.setVisible(item.isExpanded)
        binding.setCount(item.distanceToNextParent)
        binding.setColorValue(item.requiredTimeToNextParent)

        // The icon and the whole row both toggle expansion; each bind replaces the listeners so
        // that they hold the current binding.
        binding.iconBinding.root.setOnClickListener { clickExpand(binding) }
        binding.root.setOnClickListener { clickExpand(binding) }

        binding.setLevel(item.sapaCount)
        binding.setIndex(item.spotCount)
        // enabled flags whether numbering is shown; description is set only when numbering is
        // non-empty.
        if (item.numbering.isNotEmpty()) {
            binding.setEnabled(true)
            binding.setDescription(item.numbering)
        } else {
            binding.setEnabled(false)
        }
        binding.setText(item.roadName)
    }

    private fun clickExpand(binding: TrafficInfoBinding) {
        // The group is toggled first and its state read back afterwards, so the view and the item
        // both take the new state; for example, a closed group opens, visible becomes true and
        // item.isExpanded becomes true.
        expandableGroup.onToggleExpanded()
        binding.setVisible(expandableGroup.isExpanded)
        item.isExpanded = expandableGroup.isExpanded
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_road_branch_point_item
    }

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
        // The group is toggled only on a mismatch, so an item stored as expanded opens its new
        // group, and a group that already matches is left alone.
        if (expandableGroup.isExpanded != item.isExpanded) {
            expandableGroup.onToggleExpanded()
        }
    }
}
