package mapsetting

/**
 * The map's inset in pixels: the parts of the view covered by other views, kept out of a region.
 */
class MapRegionInset {
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
}
