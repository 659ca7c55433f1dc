package app.map2

/**
 * The event detail's motion layout transitions, as its binding hands them on: a transition between
 * two of the layout's states starts, or the layout settles in one.
 */
interface TransitionCallback {
    fun onTransitionStarted(startId: Int, endId: Int)
    fun onTransitionCompleted(currentId: Int)
}
