package app.event

import app.map.res.DirectionConfig

/**
 * Implemented by the activity that hosts SoldaVioFragment: it hands the fragment the map source
 * and the direction settings when the fragment's view is created.
 */
interface SoldaVioInitCallback {
    fun getEventDetailNavigator(): EventDetailNavigator?
    fun getDirectionConfig(): DirectionConfig?
}
