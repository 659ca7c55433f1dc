/*
 * A Groupie row for one route summary. It binds the summary and passes routeNumber as the sapa
 * count. It marks the row expanded only when the route is both member and cheapest, and shows the
 * divider only when it is member and fastest.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultDisplayRouteSummary
import com.sysazo.local.trafficmap.widget.DividerType
import app.databinding.FareSearchRouteSummaryBinding
import com.xwray.groupie.databinding.BindableItem

internal class FareSearchResultRouteSummaryItem(
    private val item: FareSearchResultDisplayRouteSummary,
    private val onClickList: () -> Unit,
) : BindableItem<FareSearchRouteSummaryBinding>() {
    override fun getLayout(): Int {
        return R.layout.fare_search_result_route_summary_item
    }

    override fun bind(binding: FareSearchRouteSummaryBinding, position: Int) {
        // Pending binding changes are flushed before the new values are set on this possibly
        // recycled binding.
        binding.executePendingBindings()
        binding.setRouteSummary(item.routeSummary)
        binding.setSapaCount(item.routeNumber)
        binding.setIsExpanded(item.isMember && item.isCheapest)
        binding.setShowDivider(item.isMember && item.isFastest)
        // The root handles the tap and runs onClickList, which reports the zero-based route index.
        binding.root.setOnClickListener { onClickList() }
        binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
    }
}
