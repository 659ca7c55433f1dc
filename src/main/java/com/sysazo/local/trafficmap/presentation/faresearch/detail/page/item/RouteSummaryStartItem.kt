package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import databinding.TrafficInfoBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Expandable header row for the route start. It uses the same expand handling as the sapa branch
 * row.
 */
class RouteSummaryStartItem(
    private val item: RouteSummaryListItem.StartItem,
    private val hasChild: Boolean
) : BindableItem<TrafficInfoBinding>(), ExpandableItem {

    /**
     * This is assigned in setExpandableGroup. A click before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: TrafficInfoBinding, position: Int) {
        binding.iconRes = item.iconRes
        binding.name = item.startName
        binding.date = item.arrivalTime
        binding.expanded = item.isExpanded
        binding.hasChild = hasChild
        binding.requiredTime = item.requiredTimeToNextParent
        binding.count = item.distanceToNextParent
        binding.headerView.root.setOnClickListener { clickExpand(binding) }
        binding.root.setOnClickListener { clickExpand(binding) }
        binding.sapaCount = item.sapaCount
        binding.spotCount = item.spotCount
        if (item.numbering.isNotEmpty()) {
            binding.showDivider = true
            binding.numbering = item.numbering
        } else {
            binding.showDivider = false
        }
        binding.roadName = item.roadName
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_start_item
    }

    /**
     * A single toggle aligns the group with the stored item.isExpanded.
     */
    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
        if (expandableGroup.isExpanded != item.isExpanded) {
            expandableGroup.onToggleExpanded()
        }
    }

    /**
     * Toggle before reading isExpanded, so that the binding and the item take the new state.
     */
    private fun clickExpand(binding: TrafficInfoBinding) {
        expandableGroup.onToggleExpanded()
        binding.expanded = expandableGroup.isExpanded
        item.isExpanded = expandableGroup.isExpanded
    }
}
