/*
 * A Groupie row that binds one road name into road_name_item. The binding adapter places it right
 * after that road's numbering item.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.item

import com.sysazo.local.trafficmap.R
import app.databinding.SingleTextBindingBase
import com.xwray.groupie.databinding.BindableItem

internal class FareSearchResultRoadNameItem(private val roadName: String) :
    BindableItem<SingleTextBindingBase>() {
    override fun getLayout(): Int {
        return R.layout.road_name_item
    }

    override fun bind(binding: SingleTextBindingBase, position: Int) {
        binding.setText(roadName)
    }
}
