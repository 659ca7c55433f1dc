/*
 * Sets the scale of every object in the overlay's fireworks list to the given opacity, locking
 * each object while it writes.
 */
package app.map.overlay3

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fadeFireworks(
    layer: FireworksOverlay,
    opacity: Float
) {
    layer.fireworksObjectList.forEach {
        synchronized(it) {
            if (it.scale != opacity) {
                it.scale = opacity
            }
        }
    }
}
