/*
 * A pager item that binds imageUrl as the layout's text and sends taps on the root through
 * ClickActionDispatcher; onOutsideClick runs the callback given at construction.
 */
package trafficmap.dialog

import com.sysazo.local.trafficmap.R
import app.databinding2.TextItemBinding
import com.xwray.groupie.databinding.BindableItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.ClickActionDispatcher

class ImagePagerItem(
    val imageUrl: String,
    val onClickOutSideImage: () -> Unit,
) : BindableItem<TextItemBinding>() {
    override fun getLayout(): Int = R.layout.dialog_event_detail_image_view_pager_item

    override fun bind(binding: TextItemBinding, position: Int) {
        // Taps around the image, on the item's root, go through ClickActionDispatcher with this
        // item.
        binding.setText(imageUrl)
        // A new listener is set on every bind, replacing one left by an earlier bind of a reused
        // view.
        binding.root.setOnClickListener(ClickActionDispatcher(this, 1))
    }

    fun onOutsideClick() = onClickOutSideImage()
}
