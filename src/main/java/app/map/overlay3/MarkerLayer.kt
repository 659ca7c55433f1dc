package app.map.overlay3

import app.location.LocationOverlay
import app.location.OverlayType
import app.map.listener.ContentListener
import app.map.listener.ContentUpdateListener
import app.resources2.MapSetup
import com.sysazo.map.MapContext

/**
 * The markers that the screens put on the map, kept by type; a tap on one goes to the map's
 * marker callback, a tap on its callout to the callout callback.
 */
class MarkerLayer(mapContext: MapContext) : MapLayer(mapContext) {

    /** Changed together with the map's own markers, holding mapContext.lock. */
    val markers = mutableListOf<LocationOverlay>()

    var clickListener: ContentListener? = null
    var longClickListener: ContentUpdateListener? = null

    override fun update(mapSetup: MapSetup) {
        // Without callbacks, the listeners of an earlier update are kept.
        mapSetup.callbacks?.let {
            clickListener = it.markerCallBack
            longClickListener = it.markerCalloutCallBack
        }
    }

    /** Takes every marker of the type off the map and out of the list. */
    fun removeMarkersOfType(type: OverlayType) {
        synchronized(mapContext.lock) {
            val removed = markers.filter { it.overlayType == type }
            removed.forEach { mapContext.ntMap.removeMapObject(it) }
            markers.removeAll(removed)
        }
    }
}
