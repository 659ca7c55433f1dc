package region

import android.graphics.PointF
import com.sysazo.local.trafficmap.data.Coord

/**
 * How a screen wants a region shown: its margins and insets in pixels, and optionally a center,
 * a zoom level, a tilt and a center offset; what is not given is left to the fit of the region.
 */
class RegionSpec(
    val margin: RegionMargin = RegionMargin(0f, 0f, 0f, 0f),
    val inset: RegionMargin = RegionMargin(0f, 0f, 0f, 0f),
    val center: Coord? = null,
    val zoomLevel: Float? = null,
    val tilt: Float? = null,
    val centerOffset: PointF? = null
)
