package animation

/**
 * The animation that moves a marker's callouts to a new layout; CalloutLayer keeps a slot for one
 * and calls nothing on it.
 */
class LayoutAnimation
