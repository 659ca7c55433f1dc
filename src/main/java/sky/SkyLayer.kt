package sky

import android.content.Context
import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The sky behind the map, drawn by the native engine in the style [skyType] that ColorUpdater picks
 * from the map's SkyCondition for the lighting mode.
 */
class SkyLayer(context: Context, environment: Environment) : EngineLayer(environment) {

    /** The sky style of the current tint; -1 until one is applied. */
    @JvmField var skyType = -1

    /** Set with a new skyType, so the engine redraws the sky on its next frame. */
    @JvmField var changed = false

    /** Invalidates the layer after skyType has changed. */
    fun update() {
        notifyChanged()
    }
}
