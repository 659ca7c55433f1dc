/*
 * A row that pairs a title with a value string. Both are written into a SummaryItemBinding on
 * every bind.
 */
package app.tracking.detail

import app.databinding2.SummaryItemBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import androidx.databinding.ViewDataBinding

class SummaryItem(
    private val title: String,
    private val value: String
) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.tracking_map_event_detail_summary_item

    /**
     * As in the other items, a binding of any other type makes this cast throw ClassCastException.
     */
    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as SummaryItemBinding).also {
            it.setTitle(this.title)
            it.setValue(this.value)
        }
    }
}
