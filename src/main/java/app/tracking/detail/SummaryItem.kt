package app.tracking.detail

import app.databinding2.SummaryItemBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import androidx.databinding.ViewDataBinding

/**
 * Row showing a title and its value, both set again on each bind.
 */
class SummaryItem(
    private val title: String,
    private val value: String
) : ViewBindingItem() {
    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_summary_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as SummaryItemBinding).also {
            it.setTitle(this.title)
            it.setValue(this.value)
        }
    }
}
