/*
 * Shows traffic road entries in a RecyclerView, fills each row through the view holder and sends
 * row taps to the navigator.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RouteInfoItemBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.widget.DividerType

class TrafficTextDetailAdapter(
    private val navigator: TrafficTextDetailNavigator,
) : RecyclerView.Adapter<TrafficTextDetailViewHolder>() {
    /**
     * Public mutable list. The view model replaces its contents, so it must call notify itself
     * afterwards.
     */
    val list = mutableListOf<TrafficTextRoadInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficTextDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TrafficTextDetailViewHolder(RouteInfoItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TrafficTextDetailViewHolder, position: Int) {
        holder.bind(list[position])
        // Each row is tagged with the padded-line divider type under the divider_type key.
        holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
        holder.itemView.apply {
            isClickable = true
            // The listener passes the position captured at bind time together with the adapter's
            // live list, not a copy.
            setOnClickListener {
                navigator.showTrafficTextMap(position, list)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
