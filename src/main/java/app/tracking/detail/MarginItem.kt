/*
 * A spacer row that tags its root view under ResourceIds.divider_type. The tag is PADDING_LINE
 * when withPaddingLine is true and NONE otherwise, so whatever reads that tag can tell the two
 * apart.
 */
package app.tracking.detail

import app.map.res.ResourceIds
import app.databinding2.BaseViewBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.DividerType
import androidx.databinding.ViewDataBinding

internal class MarginItem(
    private val withPaddingLine: Boolean
) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.tracking_map_event_detail_margin_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        // Both branches write the tag on every bind. A recycled root view may still carry the
        // other value from an earlier item.
        if (this.withPaddingLine) {
            (dataBinding as BaseViewBinding).root.setTag(
                ResourceIds.divider_type,
                DividerType.PADDING_LINE
            )
        } else {
            (dataBinding as BaseViewBinding).root.setTag(
                ResourceIds.divider_type,
                DividerType.NONE
            )
        }
    }
}
