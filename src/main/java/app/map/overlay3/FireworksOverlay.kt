/*
 * Connects the GeoJSON figure manager's figure callback and click listener to this overlay, and
 * places firework event spots on the map from GeoJSON properties. update registers both handlers
 * with the manager found under the "NTGeoJsonFigureManager" key, and keeps the polygon listener
 * from the setup callbacks. setFireWorkMapInfo parses the spot's coordinate and adds an icon, a
 * label and a circle marker to the camera manager under the map lock. A spot whose provider ID
 * maps to the firework type also gets a point item in the user point layer, which
 * fireworksObjectList records as well.
 */
package app.map.overlay3

import app.location.EventCongestionMarker
import app.location.EventSpotMarker
import app.location.FireWorkSpotMarker
import app.map.listener.FireWorkPolygonListener
import app.resources2.MapSetup
import app.ui2.toCoord
import com.google.gson.JsonObject
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureManager
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.event.EventSpotType
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.infra.FireWorkPolygonClickHandler
import com.sysazo.map.MapContext
import overlay.point.PointItem
import java.util.Date
import kotlinx.coroutines.Job

class FireworksOverlay(mapContext: MapContext) : MapLayer(mapContext) {
    /**
     * Point items created for firework-type spots; this class only appends to it.
     */
    val fireworksObjectList = mutableListOf<PointItem>()

    var pointCondition: NTGeoJsonFigureCondition? = null
    var labelCondition: NTGeoJsonFigureCondition? = null
    /** The running fade of the fireworks spots, cancelled when a new one starts. */
    var spotLayer: Job? = null

    var overlayListener: FireWorkPolygonListener? = null

    override fun update(mapInitializer: MapSetup) {
        // The manager must be registered under this key, because the non-null cast throws if the
        // lookup returns null.
        val figureListener = GeoJsonFigureListener(this)
        (mapContext.ntMap.mapView.mapComponents.glContext.managers["NTGeoJsonFigureManager"] as NTGeoJsonFigureManager)
            .setGeoJsonFigureCallback(figureListener)
        val clickHandler = FireWorkPolygonClickHandler(this)
        (mapContext.ntMap.mapView.mapComponents.glContext.managers["NTGeoJsonFigureManager"] as NTGeoJsonFigureManager)
            .setGeoJsonFigureClickListener(clickHandler)
        // When the setup has no callbacks, overlayListener keeps whatever value it already had.
        mapInitializer.callbacks?.let {
            overlayListener = it.geoJsonCallBack
        }
    }

    fun setFireWorkMapInfo(properties: JsonObject, dates: List<Date>) {
        // Missing properties become empty strings, so the markers still get a name and IDs.
        val spotName = properties.get("event_name")?.asString ?: ""
        val provId = properties.get("prov_id")?.asString ?: ""
        val spotId = properties.get("spot_id")?.asString ?: ""
        val lat = properties.get("lat")?.asString ?: ""
        val lon = properties.get("lon")?.asString ?: ""
        // A missing or non-numeric lat or lon returns before anything is added, so "35.6" parses
        // to 35.6 but "" or "abc" adds no marker at all.
        val location = NTGeoLocation(lat.toDoubleOrNull() ?: return, lon.toDoubleOrNull() ?: return)
        // Only the first date is shown on the label, and an empty list gives an empty date text.
        val dateString = dates.firstOrNull()?.let { DateFormat.DATETIME_SPLIT_DAY_OF_WEEK.toString(it) } ?: ""

        // Register the spot's icon, label and circle on the map
        val spotOverlay = mapContext.getCameraManager()
        val spotCoord = location.toCoord()
        // All three markers go onto the map and into the markers list while the map context lock
        // is held, so code that locks the same object sees them added together.
        synchronized(spotOverlay.mapContext.lock) {
            val icon = EventSpotMarker(spotOverlay.mapContext, provId, spotId, spotCoord)
            icon.setEventListener(MarkerClickListener(spotOverlay))
            icon.setLegacyListener(MarkerListener(spotOverlay))
            spotOverlay.mapContext.ntMap.addMapObject(icon)
            spotOverlay.markers.add(icon)
            val label = FireWorkSpotMarker(spotOverlay.mapContext, provId, spotId, spotName, dateString, spotCoord)
            label.setEventListener(MarkerClickListener(spotOverlay))
            label.setLegacyListener(MarkerListener(spotOverlay))
            spotOverlay.mapContext.ntMap.addMapObject(label)
            spotOverlay.markers.add(label)
            val circle = EventCongestionMarker(spotOverlay.mapContext, spotCoord)
            spotOverlay.mapContext.ntMap.addMapObject(circle)
            spotOverlay.markers.add(circle)
        }

        // Spots of any other type get only the three markers and no point item.
        if (EventSpotType.findTypeByProvId(provId) == EventSpotType.FIRE_WORK) {
            val item = PointItem(location)
            // The item is shown from the zoom at index 6 of MapConfig.ZOOM_TABLE up to the maximum
            // level.
            item.zoomRange = NTZoomRange(MapConfig.ZOOM_TABLE[6], MapConfig.ZOOM_MAX_LEVEL)
            synchronized(item) {
                if (item.scale != 1.0f) {
                    item.scale = 1.0f
                }
            }
            fireworksObjectList.add(item)
            val pointLayer = mapContext.ntMap.mapView.mapComponents.userPointLayer
            // The add and notifyChanged happen under the layer's monitor, so the layer learns of
            // the item in the same locked step.
            synchronized(pointLayer) {
                pointLayer.items.add(item)
                pointLayer.notifyChanged()
            }
        }
    }
}
