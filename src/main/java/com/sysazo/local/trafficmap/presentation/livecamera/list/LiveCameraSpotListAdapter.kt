/*
 * Renders live camera spot rows in a RecyclerView. Each item's listType id becomes the view type,
 * which onCreateViewHolder maps back to one of three holders. onBindViewHolder fills the holder
 * and wires taps: item rows pass the spot id to the navigator, while header and spacer rows get no
 * click handler. The public mutable list is the only data source, and addItems appends a trailing
 * spacer after each batch.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.CommonBindingBase
import app.databinding.TitleTextBinding
import app.databinding.TrafficStatusBinding

class LiveCameraSpotListAdapter constructor(private val navigator: LiveCameraSpotListNavigator) :
    RecyclerView.Adapter<LiveCameraSpotListAdapter.LiveCameraSpotViewHolder>() {

    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; it is public and mutable, so
     * outside edits change what each position refers to.
     */
    val list: MutableList<LiveCameraSpotItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCameraSpotViewHolder {
        // The when has a branch for each of the three list types, so the holder class always
        // matches the listType whose id getItemViewType returned.
        return when (LiveCameraSpotListType.typeFromId(viewType)) {
            LiveCameraSpotListType.ITEM -> {
                val binding = TrafficStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveCameraSpotItemViewHolder(binding)
            }
            LiveCameraSpotListType.SPACE -> {
                val binding = CommonBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveCameraSpotSpaceViewHolder(binding)
            }
            LiveCameraSpotListType.HEADER -> {
                val binding = TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveCameraSpotHeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: LiveCameraSpotViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        if (holder is LiveCameraSpotItemViewHolder) {
            holder.itemView.setOnClickListener {
                // This cast holds because only ITEM rows, which come from SpotListItem, get this
                // holder type.
                val spot = (item as LiveCameraSpotItem.SpotListItem).data
                navigator.showLiveCameraSpotDetail(spot.id)
            }
        } else {
            // Clearing the listener leaves header and spacer rows with no tap handler.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].listType.id
    }

    fun addItems(items: List<LiveCameraSpotItem>) {
        list.addAll(items)
        // For example, two calls with 3 items each give 8 entries: 3 items, a spacer, 3 items, a
        // spacer.
        list.add(LiveCameraSpotItem.SpotListSpace())
    }

    abstract class LiveCameraSpotViewHolder constructor(root: View) : RecyclerView.ViewHolder(root) {
        abstract fun bind(item: LiveCameraSpotItem)
    }

    class LiveCameraSpotItemViewHolder constructor(private val itemBinding: TrafficStatusBinding) : LiveCameraSpotViewHolder(itemBinding.root) {

        override fun bind(item: LiveCameraSpotItem) {
            item as LiveCameraSpotItem.SpotListItem
            itemBinding.setSubtitle(item.data.name)
            // When the thumbnail path is null, a fixed placeholder string is passed instead.
            itemBinding.setTitle(item.data.displayThumbnailPath ?: "errorUrl")
            itemBinding.setVisible(item.data.isMovie())
        }
    }

    class LiveCameraSpotSpaceViewHolder constructor(val binding: CommonBindingBase) : LiveCameraSpotViewHolder(binding.root) {

        override fun bind(item: LiveCameraSpotItem) {
        }
    }

    class LiveCameraSpotHeaderViewHolder constructor(private val itemBinding: TitleTextBinding) : LiveCameraSpotViewHolder(itemBinding.root) {

        override fun bind(item: LiveCameraSpotItem) {
            itemBinding.setText((item as LiveCameraSpotItem.SpotListHeader).title)
        }
    }
}
