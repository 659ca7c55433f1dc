/*
 * Generic single-line list adapter that keeps its own copy of the items and inflates a
 * SingleTextBinding for each row. Each row's label, click handler and divider tag come from
 * overridable hooks. By default a row shows toString(), ignores taps and uses ALL_LINE.
 */
package com.sysazo.local.trafficmap.presentation.widget.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.DividerType

open class SimpleOneLineRecyclerViewAdapter<T> :
    RecyclerView.Adapter<SimpleOneLineRecyclerViewAdapter.SimpleOneLineViewHolder>() {

    private val list = mutableListOf<T>()

    override fun onBindViewHolder(holder: SimpleOneLineViewHolder, position: Int) {
        // An out-of-range position yields null, so that row keeps its previous title and listener.
        // The divider tag below is still set.
        getItem(position)?.let { item ->
            holder.binding.setTitle(listName(item, holder.itemView.context, position))
            holder.binding.root.setOnClickListener { onClick(item) }
        }
        holder.binding.root.setTag(R.id.divider_type, lineType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleOneLineViewHolder {
        return SimpleOneLineViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun getItem(position: Int): T? = list.getOrNull(position)

    override fun getItemCount(): Int = list.size

    /**
     * The getter returns the internal list itself, not a copy.
     */
    var items: List<T>
        get() = list
        set(value) {
            // The new items are copied in, so later changes to the caller's list do not reach the
            // adapter. Every row is then redrawn.
            list.clear()
            list.addAll(value)
            notifyDataSetChanged()
        }

    open fun listName(item: T, context: Context, position: Int): String = item.toString()

    open val lineType: DividerType
        get() = DividerType.ALL_LINE

    open fun onClick(item: T) {}

    class SimpleOneLineViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
