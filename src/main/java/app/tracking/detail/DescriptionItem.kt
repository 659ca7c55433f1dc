package app.tracking.detail

import app.databinding2.TextValueBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import androidx.databinding.ViewDataBinding

/**
 * Row that shows a description; the binding must be a TextValueBinding or the cast throws.
 */
class DescriptionItem(
    private val description: String
) : ViewBindingItem() {
    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_description_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as TextValueBinding).setText(this.description)
    }
}
