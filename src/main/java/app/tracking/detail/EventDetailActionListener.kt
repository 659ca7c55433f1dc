package app.tracking.detail

/**
 * Taps in the event detail rows: the traffic regulation row and an image of the image list.
 */
interface EventDetailActionListener {
    fun onTrafficRegulationTapped()
    fun onEventImagesTapped(position: Int, imageUrls: List<String>)
}
