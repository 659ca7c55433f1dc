/*
 * Binds the start row of a route summary list and lets taps expand or collapse the ExpandableGroup
 * it heads. setExpandableGroup must run before any tap, and it aligns the group with the item's
 * saved isExpanded. Each tap toggles the group and writes the new state back to the binding and
 * the item, so a later bind shows the same state.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import app.databinding.RouteSummaryStartItemBinding
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryStartItem(
    private val item: RouteSummaryListItem.StartItem,
    private val hasChild: Boolean
) : BindableItem<RouteSummaryStartItemBinding>(), ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: RouteSummaryStartItemBinding, position: Int) {
        binding.setSpeedValue(item.iconRes)
        binding.setName(item.startName)
        binding.setDate(item.arrivalTime)
        binding.setExpanded(item.isExpanded)
        binding.setCongested(hasChild)
        binding.setDistance(item.requiredTimeToNextParent)
        binding.setCount(item.distanceToNextParent)
        // Both the toggle icon and the whole row expand or collapse.
        binding.toggleIcon.root.setOnClickListener { clickExpand(binding) }
        binding.root.setOnClickListener { clickExpand(binding) }
        binding.setSapaCount(item.sapaCount)
        binding.setTextColor(item.spotCount)
        // Highlight and numbering text are set only when numbering is non-empty.
        if (item.numbering.isNotEmpty()) {
            binding.setHighlighted(true)
            binding.setTrafficInfo(item.numbering)
        } else {
            binding.setHighlighted(false)
        }
        binding.setRoadName(item.roadName)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_start_item
    }

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
        if (expandableGroup.isExpanded != item.isExpanded) {
            expandableGroup.onToggleExpanded()
        }
    }

    private fun clickExpand(binding: RouteSummaryStartItemBinding) {
        expandableGroup.onToggleExpanded()
        binding.setExpanded(expandableGroup.isExpanded)
        item.isExpanded = expandableGroup.isExpanded
    }
}
