/*
 * Binds a passing point row by handing a passing point item's icon resource, spot name and arrival
 * time to a shared date-text layout.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import app.databinding.DateTextBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryPassPointItem(private val item: RouteSummaryListItem.PassingPointItem) : BindableItem<DateTextBinding>() {

    override fun bind(binding: DateTextBinding, position: Int) {
        // The icon resource is passed through the binding's count setter.
        binding.setCount(item.iconRes)
        binding.setLabel(item.spotName)
        binding.setDate(item.arrivalTime)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_pass_point_item
    }
}
