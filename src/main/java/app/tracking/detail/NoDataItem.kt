/*
 * A fixed placeholder row shown when there is no data. It holds no state, and bind only casts to
 * SimpleBinding, which throws if given another binding type.
 */
package app.tracking.detail

import app.databinding2.SimpleBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import androidx.databinding.ViewDataBinding

class NoDataItem : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.tracking_map_event_detail_spot_no_data_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as SimpleBinding)
    }
}
