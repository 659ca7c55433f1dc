/*
 * Feeds a RecyclerView with road info entries for one road, each row getting the adapter's road
 * name and one entry through a generated binding. setList replaces the whole list and redraws
 * every row; the row count is always the list size.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.map

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import app.databinding.TrafficTextRoadBinding

class TrafficTextMapAdapter(val roadName: String) : RecyclerView.Adapter<TrafficTextMapAdapter.TrafficTextMapViewHolder>() {

    /**
     * Holds its own copy of the entries, so later changes to a caller's list show only after
     * another setList.
     */
    private val roadInfoList: MutableList<TrafficTextRoadInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficTextMapViewHolder {
        return TrafficTextMapViewHolder(TrafficTextRoadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TrafficTextMapViewHolder, position: Int) {
        with(holder.itemBinding) {
            // Every row gets the same road name; only the road info changes with position.
            setSection(roadName)
            setRoadInfo(roadInfoList[position])
        }
    }

    override fun getItemCount(): Int {
        return roadInfoList.size
    }

    fun setList(list: List<TrafficTextRoadInfo>) {
        roadInfoList.clear()
        roadInfoList.addAll(list)
        notifyDataSetChanged()
    }

    inner class TrafficTextMapViewHolder(val itemBinding: TrafficTextRoadBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
