package app.tracking.detail

import app.databinding2.RecyclerListBinding
import app.listitem.ViewBindingItem
import app.map.res.LayoutIds
import androidx.databinding.ViewDataBinding

/**
 * Row that passes the whole URL list and the click listener on to a nested list binding.
 */
class ImageListItem(
    private val imageUrlList: List<String>,
    listener: ImageListClickHandler
) : ViewBindingItem() {
    private val listener: ImageClickListener = listener

    override val layout: Int
        get() = LayoutIds.tracking_map_event_detail_image_list_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as RecyclerListBinding).also {
            it.setItems(this.imageUrlList)
            it.setHeader(this.listener)
        }
    }
}
