package app.tracking.detail

/**
 * Tap on one image of an event's image list; position is the image's index in the list.
 */
interface ImageClickListener {
    fun onImageClick(position: Int)
}
