package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import databinding.IntBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Heading row that shows item.titleRes and takes no clicks.
 */
class RouteSummarySectionItem(
    private val item: RouteSummaryListItem.SectionItem
) : BindableItem<IntBinding>() {

    override fun bind(binding: IntBinding, position: Int) {
        binding.value = item.titleRes
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_section_item
    }
}
