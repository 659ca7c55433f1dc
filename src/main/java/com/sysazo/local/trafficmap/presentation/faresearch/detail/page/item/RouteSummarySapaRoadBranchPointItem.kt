/*
 * Binds one RoadBranchSaPaItem row of a route summary list, including its icon strip, and lets
 * taps expand or collapse the ExpandableGroup it heads. setExpandableGroup must run before any
 * tap, since clickExpand uses the stored group. The expanded state lives on the item, so it is
 * restored whenever the row is bound or a group is attached again.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.sysazo.local.trafficmap.data.sapa.SapaConvenienceBland
import com.sysazo.local.trafficmap.data.sapa.SapaFacilities
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import app.databinding.FareSearchResultBindingBase
import com.xwray.groupie.databinding.BindableItem

class RouteSummarySapaRoadBranchPointItem(
    val item: RouteSummaryListItem.RoadBranchSaPaItem,
    private val hasChild: Boolean,
    private val onClickList: (String) -> Unit,
) : BindableItem<FareSearchResultBindingBase>(), ExpandableItem {

    /**
     * Set only in setExpandableGroup; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(binding: FareSearchResultBindingBase, position: Int) {
        binding.setCount(item.iconRes)
        binding.setFromName(item.sapaName)
        binding.setDate(item.arrivalTime)
        binding.setShowFooter(hasChild)
        binding.setExpanded(item.isExpanded)
        binding.setFromIndex(item.distanceToNextParent)
        binding.setPriceLevel(item.requiredTimeToNextParent)
        // Both the header and the whole row toggle expansion.
        binding.headerBinding.root.setOnClickListener { clickExpand(binding) }
        binding.root.setOnClickListener { clickExpand(binding) }
        binding.setStatusColor(item.sapaCount)
        binding.setStatus(item.spotCount)
        // The divider and numbering text are set only when numbering is non-empty.
        if (item.numbering.isNotEmpty()) {
            binding.setShowDivider(true)
            binding.setToName(item.numbering)
        } else {
            binding.setShowDivider(false)
        }
        binding.setTimeLabel(item.roadName)
        binding.setSelected(item.sapaId != null)
        // The header is shown only when a parking status exists.
        if (item.parkingStatus != null) {
            binding.setShowHeader(true)
            binding.setToIndex(requireNotNull(item.parkingStatus).toInt())
        } else {
            binding.setShowHeader(false)
        }

        val gasBland = item.gasBland?.iconRes
        val sapaFacilities = item.sapaFacilities
        val conveniBland = item.conveniBland
        val foodShopBland = item.foodShopBland

        // Icon order: smart IC tollgate, gas brand, convenience brands other than NONE, food shop
        // brands, then the remaining facility icons.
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
            // Example: a gas brand plus one convenience brand with facilities [GASOLINE_STAND,
            // CONVENIENCE_STORE] adds no facility icons.
            gasBland != null && conveniBland?.isNotEmpty() == true -> {
                sapaFacilities.filter { it != SapaFacilities.GASOLINE_STAND && it != SapaFacilities.CONVENIENCE_STORE }.map { it.iconRes }
            }
            gasBland != null && conveniBland.isNullOrEmpty() -> {
                sapaFacilities.filter { it != SapaFacilities.GASOLINE_STAND }.map { it.iconRes }
            }
            // A null conveniBland makes this comparison false, so that case falls to else.
            gasBland == null && conveniBland?.isNullOrEmpty() == false -> {
                sapaFacilities.filter { it != SapaFacilities.CONVENIENCE_STORE }.map { it.iconRes }
            }
            else -> {
                sapaFacilities.map { it.iconRes }
            }
        }
        iconResList.addAll(facilities)
        binding.routeList.setFareSearchDetailSapaFacilities(iconResList, false)

        // Sends sapaId converted to Int and then to a decimal string; a null sapaId makes the tap
        // do nothing.
        binding.footerView.setOnClickListener {
            item.sapaId?.let { onClickList(it.toInt().toString()) }
        }
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_sapa_road_branch_point_item
    }

    /**
     * Called when this item is attached to its group; if the group's state differs from the item's
     * saved isExpanded, one toggle brings the group in line.
     */
    override fun setExpandableGroup(expandableGroup: ExpandableGroup) {
        this.expandableGroup = expandableGroup
        if (expandableGroup.isExpanded != item.isExpanded) {
            expandableGroup.onToggleExpanded()
        }
    }

    /**
     * Toggles the group, then copies the new state to the binding and to the item.
     */
    private fun clickExpand(binding: FareSearchResultBindingBase) {
        expandableGroup.onToggleExpanded()
        binding.setExpanded(expandableGroup.isExpanded)
        item.isExpanded = expandableGroup.isExpanded
    }
}
