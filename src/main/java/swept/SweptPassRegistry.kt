package swept

import app.map.Environment
import app.map.layer.EngineLayer

/**
 * The renderer's layer for swept pass trails: the caches that layers register with it; the native
 * engine draws them, so update only asks the renderer for a new frame.
 */
class SweptPassRegistry(environment: Environment) : EngineLayer(environment) {

    /** Registered caches; callers add under this list's lock. */
    @JvmField val caches = ArrayList<SweptPassCache>()

    fun update() {
        notifyChanged()
    }
}
