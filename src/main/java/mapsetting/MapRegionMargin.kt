package mapsetting

/**
 * The map's margin in pixels around a region it shows; the constructor sets all four sides.
 */
class MapRegionMargin(margin: Int) {
    var left: Float = margin.toFloat()
    var top: Float = margin.toFloat()
    var right: Float = margin.toFloat()
    var bottom: Float = margin.toFloat()
}
