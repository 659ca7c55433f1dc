/*
 * Holds an addition-tile condition that starts disabled and covers the whole zoom table; update
 * reads the setup callbacks and returns early when there are none.
 */
package app.map.overlay3

import app.resources2.MapSetup
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileCondition
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.map.MapContext

class AdditionTileLayer(
    mapContext: MapContext,
) : MapLayer(mapContext) {

    /**
     * The zoom range runs from the first to the last zoom table entry, with alpha 0.44 and a tile
     * zoom correction of 1.6.
     */
    val condition = NTAdditionTileCondition().apply {
        setAnnotationMaskEnabled(false)
        zoomRange = NTZoomRange(MapConfig.ZOOM_TABLE[0], MapConfig.ZOOM_TABLE.last())
        tileZoomCorrection = 1.6f
        alpha = 0.44f
        isEnabled = false
    }

    override fun update(mapInitializer: MapSetup) {
        val resource = mapInitializer.callbacks ?: return
        with(resource.additionTileCallBack) {
        }
    }
}
