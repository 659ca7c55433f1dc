package app.click

import android.view.View
import app.tracking.detail.ImageItem

/**
 * Click on an image row: tells the row's listener which position was tapped. sourceId names the
 * clicked part of the row.
 */
class ImageClickAdapter(
    private val position: Int,
    val sourceId: Int,
    private val item: ImageItem
) : View.OnClickListener {
    override fun onClick(v: View?) = item.listener.onImageClick(position)
}
