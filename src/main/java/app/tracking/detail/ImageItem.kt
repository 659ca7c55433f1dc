/*
 * A list row that shows one image by URL and reacts to taps. listener is internal, so it can be
 * read anywhere in the same module.
 */
package app.tracking.detail

import app.click.ImageClickAdapter
import app.databinding2.ShapeImageBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.R
import androidx.databinding.ViewDataBinding

class ImageItem(
    private val imageUrl: String,
    internal val listener: ImageClickListener
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.tracking_map_event_detail_image_item

    override fun bind(dataBinding: ViewDataBinding, position: Int) {
        (dataBinding as ShapeImageBinding).also {
            it.setImageUrl(imageUrl)
            // A new click adapter is set on every bind and replaces the previous one. It captures
            // this bind's position, the constant 1 and this item, so a recycled view never reports
            // a stale position.
            it.root.setOnClickListener(ImageClickAdapter(position, 1, this))
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
