/*
 * Binds a section heading row in the route summary list by passing the item's titleRes to the
 * binding, with no click handling or state.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import app.databinding.IntValueBinding
import com.xwray.groupie.databinding.BindableItem

class RouteSummarySectionItem(
    private val item: RouteSummaryListItem.SectionItem
) : BindableItem<IntValueBinding>() {

    override fun bind(binding: IntValueBinding, position: Int) {
        binding.setValue(item.titleRes)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_section_item
    }
}
