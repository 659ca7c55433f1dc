/*
 * Turns a flat list of traffic text areas into a RecyclerView list that mixes section titles with
 * selectable area rows. addItems sorts each area into one of the sealed TrafficTextItem kinds by
 * whether its code is empty, appends it to the internal list and refreshes the whole list.
 * getItemViewType maps each kind to a view type, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder fills the row and sets a divider-type tag on it. Clicks on area rows go to
 * the callback together with the isOrdinary flag given at construction.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTextBinding
import app.databinding.SearchTextBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.widget.DividerType

class TrafficTextTopAreaListAdapter(
        private val callback: TrafficTextTopAreaCallBack,
        private val isOrdinary: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TrafficTextTopAreaCallBack {
        fun onClickList(areaData: TrafficTextArea, isOrdinary: Boolean)
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    private val list = arrayListOf<TrafficTextItem>()

    /**
     * Rows are appended after any already present, in input order, and nothing is cleared, so each
     * call adds to what earlier calls added.
     */
    fun addItems(items: List<TrafficTextArea>) {
        for (item in items) {
            // An area without a code is a section title
            if (item.code.isEmpty()) {
                list.add(TrafficTextItem.TrafficTextAreaTitle(item.name))
            } else {
                list.add(TrafficTextItem.TrafficTextAreaItem(item))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * The when covers both sealed subclasses, so it needs no else, and a new subclass will not
     * compile until it is mapped here.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
        is TrafficTextItem.TrafficTextAreaTitle -> VIEW_TYPE_TITLE
        is TrafficTextItem.TrafficTextAreaItem -> VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is TrafficTextAreaTitleViewHolder -> {
                holder.bind(item as TrafficTextItem.TrafficTextAreaTitle)
                // Title rows are tagged DividerType.NONE and are not clickable, while area rows
                // are tagged PADDING_LINE and are clickable, so a reused view always gets the
                // state of its current row.
                holder.binding.root.setTag(R.id.divider_type, DividerType.NONE)
                holder.itemView.isClickable = false
            }
            is TrafficTextAreaViewHolder -> {
                val data = (item as TrafficTextItem.TrafficTextAreaItem).item
                holder.bind(data)
                holder.binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                holder.itemView.isClickable = true
                // A recycled view gets a new listener on each bind, which replaces the old one, so
                // a click always reports the area bound last.
                holder.itemView.setOnClickListener {
                    callback.onClickList(data, isOrdinary)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TITLE -> TrafficTextAreaTitleViewHolder(
                    SearchTextBinding.inflate(inflater, parent, false)
            )
            else -> TrafficTextAreaViewHolder(
                    AbstractTextBinding.inflate(inflater, parent, false)
            )
        }
    }

    class TrafficTextAreaTitleViewHolder(val binding: SearchTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrafficTextItem.TrafficTextAreaTitle) {
            binding.setText(item.title)
        }
    }

    class TrafficTextAreaViewHolder(val binding: AbstractTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrafficTextArea) {
            binding.setTitleText(item.name)
        }
    }

    /**
     * Both kinds of row share one backing list, so positions map directly to list indices.
     */
    sealed class TrafficTextItem {
        data class TrafficTextAreaTitle(
                val title: String
        ) : TrafficTextItem()

        data class TrafficTextAreaItem(
                val item: TrafficTextArea
        ) : TrafficTextItem()
    }
}
