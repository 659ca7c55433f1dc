package app.tracking.detail

import app.databinding2.SimpleBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import androidx.databinding.ViewDataBinding

/**
 * Static row for the no-data case; bind only checks the binding type.
 */
class NoDataItem : ViewBindingItem() {
    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_spot_no_data_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as SimpleBinding)
    }
}
