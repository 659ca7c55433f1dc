/*
 * Shows an event spot as a plain icon overlay with no callout, on the event-congestion layer, at
 * every zoom in the table.
 */
package app.location

import app.resources2.DrawableIds
import app.ui2.toGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.event.EventSpotType
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.map.MapContext

class EventSpotMarker constructor(
    context: MapContext,
    val provId: String,
    val spotId: String,
    coord: Coord
) : LocationOverlay(
    context,
    OverlayType.EVENT_CONGESTION,
    when(EventSpotType.findTypeByProvId(provId)) {
        /**
         * Fire-work providers get the fire-work icon, and any other result of the lookup falls
         * back to the festival icon.
         */
        EventSpotType.FIRE_WORK ->  DrawableIds.vector_icon_map_fire_work
        else -> DrawableIds.vector_icon_map_festival
    },
    coord.toGeoLocation()
) {
    init {
        val f = MapConfig.ZOOM_TABLE
        val range = NTZoomRange(f.first(), f.last());
        setZoomRange(range);
    }
}
