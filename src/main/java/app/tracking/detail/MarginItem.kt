package app.tracking.detail

import app.map.res.ResourceIds
import app.databinding2.BaseViewBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import com.sysazo.local.trafficmap.widget.DividerType
import androidx.databinding.ViewDataBinding

/**
 * Spacer row; the divider_type tag on its root view selects either a padded line or no divider.
 */
internal class MarginItem(
    private val withPaddingLine: Boolean
) : ViewBindingItem() {
    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_margin_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        // The tag is set on both branches because a recycled view may still carry the other value.
        if (this.withPaddingLine) {
            (dataBinding as BaseViewBinding).p.setTag(
                ResourceIds.divider_type,
                DividerType.PADDING_LINE
            )
        } else {
            (dataBinding as BaseViewBinding).p.setTag(
                ResourceIds.divider_type,
                DividerType.NONE
            )
        }
    }
}
