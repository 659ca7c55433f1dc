/*
 * Shows IC search results in a RecyclerView list, keeping only the entries that are usable for one
 * travel direction. setIcList filters the incoming list and triggers a full refresh.
 * onCreateViewHolder inflates data-bound rows, and onBindViewHolder hands each row its Ic and the
 * click callback for the layout to use.
 */
package com.sysazo.local.trafficmap.presentation.autocomplete.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa.Ic
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.widget.DividerType

import app.databinding.ItemIcBinding

class IcListAdapter(
    private val callback: IcItemClickCallback,
    private val icType: IcType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setIcList replaces this list, as a whole. It starts empty, so getItemCount is 0 until
     * the first call.
     */
    private var icList: List<Ic> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of any other holder type are left unbound.
        if (holder !is AutocompleteIcViewHolder) {
            return
        }

        holder.binding.apply {
            setIc(icList[position])
            setCallback(this@IcListAdapter.callback)
            // Tags the row with PADDING_LINE under divider_type, for whatever reads that tag to
            // choose the divider.
            root.setTag(
                R.id.divider_type,
                DividerType.PADDING_LINE
            )
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous Ic.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DataBindingUtil.inflate<ItemIcBinding>(inflater, R.layout.item_ic, parent, false).run {
            AutocompleteIcViewHolder(this)
        }
    }

    override fun getItemCount(): Int {
        return icList.size
    }

    fun setIcList(list: List<Ic>) {
        // An Ic with an empty id, name or road name is dropped. With icType IN, an Ic whose
        // isEntranceIc is false is also dropped, even if it is an exit.
        icList = list
            .filter { it.icId.isNotEmpty() && it.icName.isNotEmpty() && it.roadName.isNotEmpty() }
            .filter {
                when (icType) {
                    IcType.IN -> it.isEntranceIc
                    IcType.OUT -> it.isExitIc
                }
            }
        // Without a diff, every row is rebound.
        notifyDataSetChanged()
    }

    class AutocompleteIcViewHolder(val binding: ItemIcBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface IcItemClickCallback {
        fun onClick(ic: Ic)
    }
}
