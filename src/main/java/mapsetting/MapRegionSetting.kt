package mapsetting

import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation

/**
 * How the map shows a region (MapPresenter.setRegion): an optional center, zoom level, tilt and
 * center offset, and the margin and inset in pixels kept around it.
 */
class MapRegionSetting {
    var location: NTGeoLocation? = null
    var zoomLevel: Float? = null
    var tilt: Float? = null
    var margin: MapRegionMargin = MapRegionMargin(0)
    var inset: MapRegionInset = MapRegionInset()
    var centerOffset: PointF? = null
}
