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

    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: TrafficInfoBinding, position: Int) {
        binding.sizeValue = item.iconRes
        binding.label = item.spotName
        binding.date = item.arrivalTime
        binding.selected = hasChild
        binding.visible = item.isExpanded
        binding.count = item.distanceToNextParent
        binding.colorValue = item.requiredTimeToNextParent

        // Both the icon and the whole row toggle expansion.
        binding.iconBinding.root.setOnClickListener { clickExpand(binding) }
        binding.root.setOnClickListener { clickExpand(binding) }

        binding.level = item.sapaCount
        binding.index = item.spotCount
        // isEnabled flags whether numbering is shown; description is set only when numbering is
        // non-empty.
        if (item.numbering.isNotEmpty()) {
            binding.isEnabled = true
            binding.description = item.numbering
        } else {
            binding.isEnabled = false
        }
        binding.text = item.roadName
    }

    /**
     * The group flips first, then its state goes to the view and to item so a rebound row shows
     * the same state.
     */
    private fun clickExpand(binding: TrafficInfoBinding) {
        expandableGroup.onToggleExpanded()
        binding.visible = expandableGroup.isExpanded
        item.isExpanded = expandableGroup.isExpanded
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_road_branch_point_item
    }

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
        // A new group may start in its default state; toggling only on mismatch restores
        // item.isExpanded without flipping twice.
        if (expandableGroup.isExpanded != item.isExpanded) {
            expandableGroup.onToggleExpanded()
        }
    }
}
