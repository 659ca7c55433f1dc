/*
 * Shows one row per road of an area, with the road name as subtitle and its count as title, and
 * opens that road's list through the navigator when a row is tapped. Rows come only from addItems,
 * which replaces the whole list and redraws every row. A road whose count is above zero gets
 * normal colours and a click listener. A count of zero or less greys both texts and makes the row
 * inert.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.road

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoad
import com.sysazo.local.trafficmap.widget.DividerType

/**
 * The navigator and the three area values stay fixed for the adapter's life and are passed
 * unchanged, together with the tapped road's name.
 */
class TrafficTextRoadAdapter(
    private val navigator: TrafficTextRoadNavigator,
    private val isOrdinary: Boolean,
    private val areaCode: String,
    private val areaName: String
) : RecyclerView.Adapter<TrafficTextRoadAdapter.TrafficTextRoadViewHolder>() {

    private val list = mutableListOf<TrafficTextRoad>()

    override fun onBindViewHolder(holder: TrafficTextRoadViewHolder, position: Int) {
        val trafficTextRoad = list[position]
        holder.bind(trafficTextRoad)
        holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
        // Views are recycled, so both branches must set the click state: without the else, a row
        // reused for a zero-count road would keep the listener of an earlier road.
        if (trafficTextRoad.count > 0) {
            holder.itemView.isClickable = true
            holder.itemView.setOnClickListener {
                navigator.showTrafficTextRoadList(
                    isOrdinary,
                    areaCode,
                    areaName,
                    trafficTextRoad.name
                )
            }
        } else {
            holder.itemView.isClickable = false
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficTextRoadViewHolder {
        val binding: TitleSubtitleBinding = TitleSubtitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrafficTextRoadViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int = list.size

    fun addItems(items: List<TrafficTextRoad>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    class TrafficTextRoadViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both texts get a colour in every branch for the same reason as in onBindViewHolder,
         * since a recycled row keeps its last colours. For example, a count of 0 shows the name
         * and the count in the disable colour. A count of 3 shows the name in the default colour
         * and the count in the main colour.
         */
        fun bind(item: TrafficTextRoad) = with(binding) {
            setSubtitle(item.name)
            if (item.count <= 0) {
                subtitleView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.text_default_disable
                    )
                )
            } else {
                subtitleView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.text_default
                    )
                )
            }

            setTitle(root.resources.getString(R.string.count, item.count))
            if (item.count <= 0) {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.text_default_disable
                    )
                )
            } else {
                titleView.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.text_main_color
                    )
                )
            }
        }
    }
}
