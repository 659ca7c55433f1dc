/*
 * A promotion row that runs the given ActionLambda when its root view is tapped. It tags itself
 * with DividerType.NONE.
 */
package app.tracking.detail

import app.databinding2.PlaceholderBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import app.map.res.ResourceIds
import com.sysazo.local.trafficmap.widget.DividerType
import androidx.databinding.ViewDataBinding

class MemberPromoteItem(
    onClick: ActionLambda
) : BindableItem<ViewDataBinding>() {
    /**
     * Stored as a plain function type, so ItemClickListener can invoke it without depending on
     * ActionLambda.
     */
    val onClick: () -> Unit = onClick

    override fun getLayout(): Int = R.layout.tracking_map_event_detail_member_promote_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as PlaceholderBinding).also {
            // The listener and tag are reset on each bind because the view may be reused by
            // another item.
            it.root.setOnClickListener(ItemClickListener(this))
            it.root.setTag(ResourceIds.divider_type, DividerType.NONE)
        }
    }
}
