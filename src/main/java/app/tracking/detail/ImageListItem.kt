/*
 * A list row that hands its whole URL list to a RecyclerListBinding and passes the click handler
 * through setHeader. Because the handler is stored as ImageClickListener, ImageListClickHandler
 * must implement that interface.
 */
package app.tracking.detail

import app.databinding2.RecyclerListBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import androidx.databinding.ViewDataBinding

class ImageListItem(
    private val imageUrlList: List<String>,
    listener: ImageListClickHandler
) : BindableItem<ViewDataBinding>() {
    private val listener: ImageClickListener = listener

    override fun getLayout(): Int = R.layout.tracking_map_event_detail_image_list_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as RecyclerListBinding).also {
            it.setItems(this.imageUrlList)
            it.setHeader(this.listener)
        }
    }
}
