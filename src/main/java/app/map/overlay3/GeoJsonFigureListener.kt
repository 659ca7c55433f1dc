/*
 * Answers map callbacks for the two GeoJSON conditions held by the fireworks overlay. The point
 * condition places route markers and gets an invisible line style. The label condition gets a
 * polygon style only for features with an event date of today or later, and those dates are passed
 * to the owner. Creation and removal of either figure are relayed to the owner's overlay listener:
 * hide or refresh when figures appear, show or clear when they go. Any other condition gets null.
 */
package app.map.overlay3

import com.sysazo.local.trafficmap.R
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import app.map.control2.MapController
import app.ui2.isToday
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureErrorType
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.map.MapConfig
import java.util.Calendar
import map.style.SolidStrokeStyle
import map.style.StrokeStyle

class GeoJsonFigureListener (
    val owner: FireworksOverlay
) : MapController.GeoJsonFigureListener {

    /**
     * Point figures hide the overlay and label figures refresh it; any other condition is ignored.
     */
    override fun onFigureCreated(condition: NTGeoJsonFigureCondition) {
        if (condition == owner.pointCondition) {
            owner.overlayListener?.onHide()
        } else if (condition == owner.labelCondition) {
            owner.overlayListener?.onRefresh()
        }
    }

    override fun onFiguresQueried(
        jsonObject: JsonObject,
        condition: NTGeoJsonFigureCondition,
        geoLocationList: MutableList<NTGeoLocation>
    ): MutableList<NTGeoJsonFigureLineInfo>? {
        return if (condition == owner.pointCondition) {
            // Markers need at least a start and an end point; shorter lists still get the line
            // style below.
            if (geoLocationList.isNotEmpty() && geoLocationList.size >= 2) {
                // A missing name becomes an empty label.
                val name = jsonObject.get("name")?.asString ?: ""
                // Both end markers show from ZOOM_TABLE[8] up to the maximum zoom.
                owner.mapContext.getCameraManager().addMarker(
                    geoLocationList.first(),
                    name,
                    false,
                    MapConfig.ZOOM_TABLE[8],
                    MapConfig.ZOOM_MAX_LEVEL
                )
                owner.mapContext.getCameraManager().addMarker(
                    geoLocationList.last(),
                    name,
                    false,
                    MapConfig.ZOOM_TABLE[8],
                    MapConfig.ZOOM_MAX_LEVEL
                )

                // The midpoint is an integer average of the millisecond coordinates, so latitudes
                // 100 and 105 give 102.
                val locationCenter = NTGeoLocation(
                    ((geoLocationList.first().latitudeMillSec + geoLocationList.last().latitudeMillSec) / 2),
                    ((geoLocationList.first().longitudeMillSec + geoLocationList.last().longitudeMillSec) / 2)
                )
                // The centre marker, flagged true, covers ZOOM_TABLE[3] to ZOOM_TABLE[8], the band
                // below the one used by the end markers.
                owner.mapContext.getCameraManager().addMarker(
                    locationCenter,
                    name,
                    true,
                    MapConfig.ZOOM_TABLE[3],
                    MapConfig.ZOOM_TABLE[8]
                )
            }

            // Four density-independent pixels, so 12 px at density 3; the transparent stroke keeps
            // the line on the map without showing it.
            val width = (4f * owner.mapContext.resources.displayMetrics.density)
            listOf(
                NTGeoJsonFigureLineInfo(arrayListOf<StrokeStyle>(SolidStrokeStyle(width, Color.TRANSPARENT, false))).apply {
                    priority = 10
                }
            ).toMutableList()
        } else {
            null
        }
    }

    override fun onFigureFailed(condition: NTGeoJsonFigureCondition, errorType: NTGeoJsonFigureErrorType) {}

    override fun onPolygonsResolved(
        jsonObject: JsonObject,
        condition: NTGeoJsonFigureCondition,
        geoLocationList: MutableList<List<NTGeoLocation>>
    ) {
    }

    override fun onFigureRemoved(condition: NTGeoJsonFigureCondition) {
        if (condition == owner.pointCondition) {
            owner.overlayListener?.onShow()
        } else if (condition == owner.labelCondition) {
            owner.overlayListener?.onClear()
        }
    }

    /**
     * Only label features with at least one location can get a polygon style.
     */
    override fun onPolygonInfoQueried(
        jsonObject: JsonObject,
        condition: NTGeoJsonFigureCondition,
        geoLocationList: MutableList<NTGeoLocation>
    ): NTGeoJsonFigurePolygonInfo? = if (geoLocationList.isEmpty()) {
        null
    } else if (
        condition == owner.labelCondition
    ) {
        val now = Calendar.getInstance()
        // The comma-separated dates are trimmed and parsed, entries that fail to parse drop out,
        // and only dates of today or later are kept, as Date objects.
        val dates = jsonObject
            .get("event_date")
            ?.asString
            .orEmpty()
            .split(",")
            .mapNotNull { DateFormat.DATE.toCalendar(it.trim()) }
            .filter { it.isToday() || it.after(now) }
            .map { it.time }
            .let {
                // With no upcoming dates the feature gets no polygon and the owner is not told
                // about it.
                if (it.isEmpty()) {
                    return null
                }
                it
            }

        // The owner receives the feature and its upcoming dates before the style is returned.
        owner.setFireWorkMapInfo(jsonObject, dates)

        NTGeoJsonFigurePolygonInfo().apply {
            priority = 0
            polygonColor = ContextCompat.getColor(owner.mapContext, R.color.fire_work_circle_inner_color)
            polylineColor = ContextCompat.getColor(owner.mapContext, R.color.fire_work_circle_edge_color)
            polylineWidth = 6f
        }
    } else {
        null
    }
}
