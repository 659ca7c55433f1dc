/*
 * A Groupie row holding a button whose checked state shows whether traffic jams are used. A tap
 * runs the onClick callback, and the root is tagged with DividerType.NONE under the divider_type
 * key.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.DividerType
import app.databinding.BooleanButtonBinding
import com.xwray.groupie.databinding.BindableItem

internal class FareSearchResultReSearchWithTrafficJamItem(
    private val isUseTrafficJam: Boolean,
    private val onClick: () -> Unit,
) : BindableItem<BooleanButtonBinding>() {
    override fun getLayout(): Int {
        return R.layout.fare_search_result_traffic_jam_research_item
    }

    override fun bind(binding: BooleanButtonBinding, position: Int) {
        binding.setChecked(isUseTrafficJam)
        // Setting the listener on each bind replaces any listener left from an earlier item on a
        // recycled view.
        binding.button.setOnClickListener { onClick() }
        binding.root.setTag(R.id.divider_type, DividerType.NONE)
    }
}
