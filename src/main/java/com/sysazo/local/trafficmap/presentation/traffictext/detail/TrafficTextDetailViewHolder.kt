/*
 * Fills one route row binding from a road info item, using extension helpers to build the title,
 * the subtitle and the icon.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RouteInfoItemBinding
import app.ui2.buildRoadText
import app.ui2.buildRoutePointsText
import app.ui2.getRoadIconRes
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo

class TrafficTextDetailViewHolder(val binding: RouteInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TrafficTextRoadInfo) {
        binding.setTitle(item.buildRoadText())
        // The binding's hour slot gets the distance, and its minute slot gets the icon resource.
        binding.setHour(item.distance)
        binding.setSubtitle(item.buildRoutePointsText())
        binding.setMinute(item.getRoadIconRes())
    }
}
