package app.overlay

/**
 * The style an overlay item is drawn with; OverlayRegistry makes one when it loads and reads
 * nothing from it.
 */
class OverlayStyle
