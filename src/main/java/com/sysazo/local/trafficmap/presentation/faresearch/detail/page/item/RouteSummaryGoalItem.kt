/*
 * Binds the route's goal row by passing a goal item's icon resource, goal name and arrival time
 * into a shared date-info layout.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import app.databinding.DateInfoBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryGoalItem(private val item: RouteSummaryListItem.GoalItem) : BindableItem<DateInfoBinding>() {

    override fun bind(binding: DateInfoBinding, position: Int) {
        // The icon resource is passed through the binding's index setter.
        binding.setIndex(item.iconRes)
        binding.setLabel(item.goalName)
        binding.setDate(item.arrivalTime)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_goal_item
    }
}
