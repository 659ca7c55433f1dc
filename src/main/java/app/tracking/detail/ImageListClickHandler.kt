package app.tracking.detail

import app.eventdetail.EventDetail

/**
 * Passes a tap on an image of the images row to the detail's action listener, with all of the
 * row's URLs.
 */
class ImageListClickHandler(
    private val listener: EventDetailActionListener,
    private val images: EventDetail.EventDetailImages
) : ImageClickListener {
    override fun onImageClick(position: Int) = listener.onEventImagesTapped(position, images.imageUrls)
}
