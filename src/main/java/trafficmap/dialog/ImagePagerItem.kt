package trafficmap.dialog

import com.sysazo.local.trafficmap.R
import app.databinding2.TextItemBinding
import items.ViewBindingItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.ClickActionDispatcher
import androidx.databinding.ViewDataBinding

class ImagePagerItem(
    val imageUrl: String,
    val onClickOutSideImage: () -> Unit,
) : ViewBindingItem() {
    override val layout: Int
        get() = R.layout.dialog_event_detail_image_view_pager_item

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Throws if the inflated binding is not a TextItemBinding. Taps on outsideView go through
        // ClickActionDispatcher with this item.
        binding as TextItemBinding
        binding.setText(imageUrl)
        binding.outsideView.setOnClickListener(ClickActionDispatcher(this, 1))
    }
}
