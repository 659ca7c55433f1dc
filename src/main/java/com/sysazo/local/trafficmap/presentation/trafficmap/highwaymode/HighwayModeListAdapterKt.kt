/*
 * Binds a list of highway-mode view models to a RecyclerView through a Groupie adapter, wrapping
 * each model in its matching row item.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

fun RecyclerView.setGuildList(guideList: List<AbstractHighwayModeViewModel>?) {
    // The adapter and divider are created on the first call only, so repeated bindings don't stack
    // decorations.
    if (adapter == null) {
        adapter = GroupAdapter<RecyclerView.ViewHolder>()
        addItemDecoration(DividerItemDecoration(context))
    }

    val adapter = adapter as GroupAdapter<RecyclerView.ViewHolder>
    val items = mutableListOf<Item<*>>()
    if (!guideList.isNullOrEmpty()) {
        guideList.forEach {
            // Other view model types are skipped, and a null or empty list updates the adapter
            // with no items, which clears the rows.
            when (it) {
                is HighwayCurrentLocationItemViewModel -> {
                    items.add(HighwayCurrentLocationItem(it))
                }
                is HighwayGuidePointItemViewModel -> {
                    items.add(HighwayGuidePointItem(it))
                }
            }
        }
    }
    adapter.update(items)
}
