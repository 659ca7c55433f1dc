package app.map.overlay3

import app.location.FloodMarker
import app.location.LocationOverlay
import app.location.OverlayType
import app.map.listener.ContentListener
import app.map.listener.ContentUpdateListener
import app.resources2.MapSetup
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.map.MapContext

/**
 * The markers that the screens put on the map, kept by type; a tap on one goes to the map's
 * marker callback, a tap on its callout to the callout callback.
 */
class MarkerLayer(mapContext: MapContext) : MapLayer(mapContext) {

    /** Changed together with the map's own markers, holding mapContext.lock. */
    val markers = mutableListOf<LocationOverlay>()

    @JvmField var clickListener: ContentListener? = null
    var longClickListener: ContentUpdateListener? = null

    override fun update(mapSetup: MapSetup) {
        // Without callbacks, the listeners of an earlier update are kept.
        mapSetup.callbacks?.let {
            clickListener = it.markerCallBack
            longClickListener = it.markerCalloutCallBack
        }
    }

    /** Puts a flood marker named name on the map, shown from minZoom to maxZoom; a tap on it goes to the click listener. */
    fun addMarker(location: NTGeoLocation, name: String, isPoint: Boolean, minZoom: Float, maxZoom: Float) {
        synchronized(mapContext.lock) {
            val marker = FloodMarker(mapContext, location, name, isPoint, minZoom, maxZoom)
            marker.setEventListener(MarkerClickListener(this))
            marker.setLegacyListener(MarkerListener(this))
            mapContext.ntMap.addMapObject(marker)
            markers.add(marker)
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
