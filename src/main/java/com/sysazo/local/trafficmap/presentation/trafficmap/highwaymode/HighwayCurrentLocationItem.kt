/*
 * List row for the current-location entry in the highway mode list, bound through data binding to
 * a HighwayCurrentLocationItemViewModel. Its diff callbacks key both identity and content on the
 * ViewModel's current road name, read at comparison time.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import app.databinding.HighwayCurrentLocationItemBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.BindingItem
import com.xwray.groupie.Item

class HighwayCurrentLocationItem(
    private val viewModel: HighwayCurrentLocationItemViewModel
) : BindingItem<HighwayCurrentLocationItemBinding>(
    layoutId = R.layout.row_highway_mode_list_current_location_item,
    onBind = { binding, _ ->
        binding.setViewModel(viewModel)
    }
) {

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Comparing against any other Item type defers to the base class. Two current-location
        // rows with the same road name count as the same unchanged row.
        return when (other) {
            is HighwayCurrentLocationItem -> {
                other.viewModel.currentRoadName.get() ==
                    viewModel.currentRoadName.get()
            }
            else -> super.hasSameContentAs(other)
        }
    }

    // Uses the same road-name key as hasSameContentAs, so a road change is treated as a new row
    // rather than a content update.
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is HighwayCurrentLocationItem -> {
                other.viewModel.currentRoadName.get() ==
                    viewModel.currentRoadName.get()
            }
            else -> super.isSameAs(other)
        }
    }
}
