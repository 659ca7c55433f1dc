/*
 * A Groupie row that binds a road's numbering string into road_numbering_item. The binding adapter
 * emits it first for each road, followed by the name.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.item

import com.sysazo.local.trafficmap.R
import app.databinding.SingleTextBindingBase
import com.xwray.groupie.databinding.BindableItem

internal class FareSearchResultRoadNumberingItem(private val numbering: String) :
    BindableItem<SingleTextBindingBase>() {
    override fun getLayout(): Int {
        return R.layout.road_numbering_item
    }

    override fun bind(binding: SingleTextBindingBase, position: Int) {
        binding.setText(numbering)
    }
}
