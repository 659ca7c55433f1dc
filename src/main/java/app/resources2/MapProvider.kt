package app.resources2

import app.map.overlay3.CursorLayer
import app.map.overlay3.MapSpotController
import app.map.overlay3.NoopMapLayer
import app.map.overlay3.RegulationLayer

/**
 * The map fragment's other layers: regulations, map spots, the cursor and the empty layer.
 */
interface MapProvider {
    val regulationLayer: RegulationLayer
    val spotController: MapSpotController
    val cursorLayer: CursorLayer
    val noopMapLayer: NoopMapLayer
}
