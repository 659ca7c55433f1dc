package marker

import app.location.LocationOverlay
import app.location.OverlayType
import app.ui2.getRoadIconRes
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.map.MapContext

/**
 * One traffic text entry of a road on the map: the entry's road icon (congestion, jam or
 * regulation, as in the list) at the start of its section, or at its end when the start has no
 * coordinate.
 */
class TrafficRoadInfoMarker(
    context: MapContext,
    val info: TrafficTextRoadInfo,
) : LocationOverlay(
    context,
    OverlayType.TRAFFIC_ROAD_INFO,
    info.getRoadIconRes(),
    (info.from?.coord ?: info.to?.coord ?: TrafficTextRoadInfo.Coordinate()).let { NTGeoLocation(it.lat, it.lon) },
)
