package app.tracking.detail

import app.databinding2.LabelTextBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import androidx.databinding.ViewDataBinding

/**
 * Section header row; the binding must be a LabelTextBinding.
 */
class SectionTitleItem(
    private val title: String,
) : ViewBindingItem() {
    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_section_title

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as LabelTextBinding).setText(this.title)
    }
}
