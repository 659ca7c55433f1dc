package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.sysazo.local.trafficmap.data.sapa.SapaConvenienceBland
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import databinding.FareSearchResultBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Expandable header row for a road-branch sapa point. The expanded state is kept in
 * item.isExpanded so that it survives rebinding and rebuilt lists.
 */
class RouteSummarySapaRoadBranchPointItem(
    val item: RouteSummaryListItem.RoadBranchSaPaItem,
    private val hasChild: Boolean,
    private val onClickList: (String) -> Unit,
) : BindableItem<FareSearchResultBinding>(), ExpandableItem {

    /**
     * This is assigned in setExpandableGroup. A click before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: FareSearchResultBinding, position: Int) {
        binding.count = item.iconRes
        binding.fromName = item.sapaName
        binding.date = item.arrivalTime
        binding.showFooter = hasChild
        binding.expanded = item.isExpanded
        binding.fromIndex = item.distanceToNextParent
        binding.priceLevel = item.requiredTimeToNextParent
        // The header and the whole row toggle expansion the same way.
        binding.headerView.root.setOnClickListener { clickExpand(binding) }
        binding.root.setOnClickListener { clickExpand(binding) }
        binding.statusColor = item.sapaCount
        binding.status = item.spotCount
        if (item.numbering.isNotEmpty()) {
            binding.showDivider = true
            binding.toName = item.numbering
        } else {
            binding.showDivider = false
        }
        binding.timeLabel = item.roadName
        binding.isSelected = item.sapaId != null
        if (item.parkingStatus != null) {
            binding.showHeader = true
            binding.toIndex = requireNotNull(item.parkingStatus).toInt()
        } else {
            binding.showHeader = false
        }

        val gasBland = item.gasBland?.iconRes
        val sapaFacilities = item.sapaFacilities
        val conveniBland = item.conveniBland
        val foodShopBland = item.foodShopBland

        // Icon order is the smart IC icon, the gas brand, the convenience brands without NONE, the
        // food shop brands, and then the remaining facilities.
        val iconResList = mutableListOf<Int>()
        if (item.hasSmartICTollgate) {
            iconResList.add(R.drawable.guide_point_smart_ic_out)
        }
        gasBland?.let { iconResList.add(it) }
        conveniBland?.filterNot { it == SapaConvenienceBland.NONE }?.let { ite ->
            iconResList.addAll(ite.map { it.iconRes })
        }
        foodShopBland?.let { ite ->
            iconResList.addAll(ite.map { it.iconRes })
        }
        // Facilities already shown by a brand icon are left out
        val facilities = when {
            // For example, with a gas brand and a convenience list of one brand, the
            // GASOLINE_STAND and CONVENIENCE_STORE facility icons are both dropped.
            gasBland != null && conveniBland?.isNotEmpty() == true -> {
                sapaFacilities.filter { it != SapaFacilities.GASOLINE_STAND && it != SapaFacilities.CONVENIENCE_STORE }.map { it.iconRes }
            }
            gasBland != null && conveniBland.isNullOrEmpty() -> {
                sapaFacilities.filter { it != SapaFacilities.GASOLINE_STAND }.map { it.iconRes }
            }
            // This tests the list before NONE is filtered out. A list holding only NONE still
            // drops the CONVENIENCE_STORE icon.
            gasBland == null && conveniBland?.isNullOrEmpty() == false -> {
                sapaFacilities.filter { it != SapaFacilities.CONVENIENCE_STORE }.map { it.iconRes }
            }
            else -> {
                sapaFacilities.map { it.iconRes }
            }
        }
        iconResList.addAll(facilities)
        binding.sapaFacilitiesList.setFareSearchDetailSapaFacilities(iconResList, false)

        binding.footerView.setOnClickListener {
            // A null sapaId makes the footer click do nothing. Otherwise the id is passed on as
            // the text of its toInt() value.
            item.sapaId?.let { onClickList(it.toInt().toString()) }
        }
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_sapa_road_branch_point_item
    }

    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
        // The group can start in a different state, so one toggle brings it in line with the
        // stored item.isExpanded.
        if (expandableGroup.isExpanded != item.isExpanded) {
            expandableGroup.onToggleExpanded()
        }
    }

    /**
     * Toggle first, then read isExpanded, so that both the binding and the item take the new
     * state.
     */
    private fun clickExpand(binding: FareSearchResultBinding) {
        expandableGroup.onToggleExpanded()
        binding.expanded = expandableGroup.isExpanded
        item.isExpanded = expandableGroup.isExpanded
    }
}
