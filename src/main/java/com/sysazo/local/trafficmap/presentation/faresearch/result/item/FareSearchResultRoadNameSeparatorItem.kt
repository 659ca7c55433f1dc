/*
 * A Groupie row with no data that inflates the separator layout. The binding adapter adds one
 * between consecutive roads and none after the last.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.item

import com.sysazo.local.trafficmap.R
import app.databinding.EmptyLayoutBinding
import com.xwray.groupie.databinding.BindableItem

internal class FareSearchResultRoadNameSeparatorItem : BindableItem<EmptyLayoutBinding>() {
    override fun getLayout(): Int {
        return R.layout.road_numbering_separator_item
    }

    override fun bind(binding: EmptyLayoutBinding, position: Int) {
        // no op
    }
}
