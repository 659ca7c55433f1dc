/*
 * List row for a guide point in the highway mode list, bound through data binding to a
 * HighwayGuidePointItemViewModel.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import app.databinding.HighwayGuidePointItemBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.BindingItem
import com.xwray.groupie.Item

class HighwayGuidePointItem(
    private val viewModel: HighwayGuidePointItemViewModel
) : BindingItem<HighwayGuidePointItemBinding>(
    layoutId = R.layout.row_highway_mode_list_guide_point_item,
    onBind = { binding, _ ->
        binding.setViewModel(viewModel)
    }
) {
    // Identity and content are both keyed on the ViewModel's name, read at comparison time. Two
    // guide points with equal names are therefore diffed as one unchanged row, and other Item
    // types defer to the base class.
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            is HighwayGuidePointItem -> {
                other.viewModel.name.get() == viewModel.name.get()
            }
            else -> super.hasSameContentAs(other)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is HighwayGuidePointItem -> {
                other.viewModel.name.get() == viewModel.name.get()
            }
            else -> super.isSameAs(other)
        }
    }
}
