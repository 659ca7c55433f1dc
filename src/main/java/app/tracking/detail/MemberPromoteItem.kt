package app.tracking.detail

import app.databinding2.PlaceholderBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import app.map.res.ResourceIds
import com.sysazo.local.trafficmap.widget.DividerType
import androidx.databinding.ViewDataBinding

/**
 * Promotion row whose whole root view is clickable and runs onClick.
 */
class MemberPromoteItem(
    onClick: ActionLambda
) : ViewBindingItem() {
    val onClick: () -> Unit = onClick

    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_member_promote_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as PlaceholderBinding).also {
            it.p.setOnClickListener(ItemClickListener(this))
            // Tagged NONE so this row gets no divider, even in a recycled view.
            it.p.setTag(ResourceIds.divider_type, DividerType.NONE)
        }
    }
}
