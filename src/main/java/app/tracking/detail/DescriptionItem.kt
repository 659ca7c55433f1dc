/*
 * A list row that shows one description string. bind must receive a TextValueBinding; any other
 * binding makes the cast throw ClassCastException.
 */
package app.tracking.detail

import app.databinding2.TextValueBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import androidx.databinding.ViewDataBinding

class DescriptionItem(
    private val description: String
) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.tracking_map_event_detail_description_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as TextValueBinding).setText(this.description)
    }
}
