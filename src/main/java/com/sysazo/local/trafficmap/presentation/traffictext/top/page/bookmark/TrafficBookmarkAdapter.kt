/*
 * Shows bookmarks as clickable text rows and passes each click to the callback it was built with.
 * addAllList replaces the whole list. deleteItem removes one row by index, and indexOf lets the
 * caller find that index. Each row's delete click passes the position the row was bound at, so
 * removals must rebind the rows after it.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import com.sysazo.local.trafficmap.widget.DividerType

class TrafficBookmarkAdapter(
    private val callback: BookMarkListCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val bookmarkList = mutableListOf<TrafficTextBookmark>()

    fun addAllList(list: List<TrafficTextBookmark>) {
        // Clearing and then adding replaces the contents rather than appending, and
        // notifyDataSetChanged redraws every row.
        bookmarkList.clear()
        bookmarkList += list
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        // A position of -1, which indexOf returns for an absent bookmark, makes removeAt throw
        // IndexOutOfBoundsException.
        bookmarkList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from the removed index onward, so their delete listeners capture their
        // new, shifted positions.
        notifyItemRangeChanged(position, bookmarkList.size)
    }

    fun indexOf(bookmark: TrafficTextBookmark): Int = bookmarkList.indexOf(bookmark)

    override fun getItemCount(): Int = bookmarkList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates TrafficBookmarkViewHolder, so every row is bound by this
        // branch.
        when (holder) {
            is TrafficBookmarkViewHolder -> {
                val trafficBookmark = bookmarkList[position]
                with(holder.binding) {
                    setSubtitle(trafficBookmark.roadName)
                    setTitle(trafficBookmark.areaName)
                    // The position is fixed when the row is bound and goes stale if earlier rows
                    // are removed without a rebind.
                    icon.setOnClickListener { callback.onClickDelete(trafficBookmark, position) }
                    root.setOnClickListener { callback.onClickList(trafficBookmark) }
                    root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                    // Applies the new title and subtitle now rather than on the next frame, so a
                    // recycled row doesn't briefly show the previous bookmark.
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TrafficBookmarkViewHolder(
            TextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class TrafficBookmarkViewHolder(
        val binding: TextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface BookMarkListCallBack {
        fun onClickList(bookmarkInfo: TrafficTextBookmark)
        fun onClickDelete(bookmarkInfo: TrafficTextBookmark, position: Int)
    }
}
