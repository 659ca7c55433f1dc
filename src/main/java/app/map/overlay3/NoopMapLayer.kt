package app.map.overlay3

import app.resources2.MapSetup
import app.route.RouteLocationLayer
import com.sysazo.map.MapContext

/**
 * A layer of the map context that takes nothing from the map setup.
 */
class NoopMapLayer(mapContext: MapContext) : MapLayer(mapContext) {
    /** The forecast section route shown on the map; its view model swaps it under this layer's lock. */
    @JvmField
    var route: RouteLocationLayer? = null

    override fun update(mapSetup: MapSetup) {
    }
}
