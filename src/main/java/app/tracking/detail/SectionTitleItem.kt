/*
 * A heading row that shows the given title through a LabelTextBinding. The cast throws
 * ClassCastException if bind receives a different binding type.
 */
package app.tracking.detail

import app.databinding2.LabelTextBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import androidx.databinding.ViewDataBinding

class SectionTitleItem(
    private val title: String,
) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.tracking_map_event_detail_section_title

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as LabelTextBinding).setText(this.title)
    }
}
