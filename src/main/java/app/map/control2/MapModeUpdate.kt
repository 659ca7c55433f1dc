package app.map.control2

import app.traffic.LightingMode
import app.traffic.MapPaletteType

/** Applies a map mode and lighting to the controller's palette; posted to the main looper. */
class MapModeUpdate(
    private val controller: MapViewController,
    private val lighting: LightingMode,
    private val mode: MapPaletteType
) : Runnable {
    override fun run() {
        controller.applyPaletteMode(mode, lighting)
    }
}
