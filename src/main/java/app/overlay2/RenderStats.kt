package app.overlay2

import app.map.GLCamera
import app.traffic.MapRenderMode
import java.util.EnumMap

/**
 * The render mode of the map and what each kind of content showed in a frame: the layers put
 * their values into [statValues] while a frame draws, and [lastFrame] keeps the values of the
 * last finished frame.
 */
class RenderStats(@JvmField val renderMode: MapRenderMode) {

    enum class StatKind { MAP_TILE, ANNOTATION }

    @JvmField val statValues: MutableMap<StatKind, Float> = EnumMap(StatKind::class.java)

    @JvmField var lastFrame: Map<StatKind, Float> = emptyMap()

    fun beginFrame(camera: GLCamera) {
        statValues.clear()
    }

    fun endFrame() {
        lastFrame = statValues.toMap()
    }
}
