package app.map.overlay3

import app.resources2.MapSetup
import com.sysazo.map.MapContext

/**
 * A layer of the map context that takes nothing from the map setup.
 */
class NoopMapLayer(mapContext: MapContext) : MapLayer(mapContext) {
    override fun update(mapSetup: MapSetup) {
    }
}
