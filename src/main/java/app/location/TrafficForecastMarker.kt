/*
 * Draws a traffic-forecast marker whose icon and callout switch between a focused and an unfocused
 * form. LayerItem first inflates a default callout, then the three paints are built, and the last
 * init block calls setFocused. setFocused picks an icon by average jam level and supplies a new
 * callout. The focused callout holds a ring of coloured arcs, the distance and the peak-jam time,
 * and the unfocused one shows only the distance. setFocused is public, so the form can be switched
 * after construction.
 */
package app.location

import com.sysazo.local.trafficmap.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources2.DrawableIds
import app.resources2.StringResources
import app.traffic.LabelAnchor
import app.ui2.toGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.trafficforecast.prediction.JamLevel
import com.sysazo.map.MapContext
import com.sysazo.local.trafficmap.data.trafficforecast.marker.ForecastRoadType
import java.util.Date

class TrafficForecastMarker constructor(
    context: MapContext,
    val id: String,
    val roadType: ForecastRoadType,
    val distanceMeter: Int,
    val maxTimeDate: Date?,
    val maxTimeJamLevel: JamLevel,
    val averageJamLevel: JamLevel,
    val jamLevelList: List<JamLevel>,
    nearZoom: Boolean,
    coord: Coord
) : LayerItem(
    context,
    OverlayType.TRAFFIC_FORECAST,
    coord.toGeoLocation()
) {

    companion object {
        /**
         * Formats metres as kilometres for a string resource. Below 10000 in absolute value the
         * float quotient is passed, so 2500 gives 2.5 to kilo_meter_no_unit. From 10000 up,
         * integer division drops the fraction, so 12345 gives 12 to kilo_meter_long_no_unit.
         */
        fun formatDistance(distance: Int, context: Context): String {
            val val_unit = if (Math.abs(distance) < 10000) {
                context.getString(R.string.kilo_meter_no_unit, distance.toFloat() / 1000)
            } else {
                context.getString(R.string.kilo_meter_long_no_unit, distance / 1000)
            }
            return val_unit
        }
    }

    override val pressedResource: Int
        get() = R.color.call_out_pressed

    /**
     * LayerItem's constructor calls this before this class's properties and paints are set, so it
     * may use only context.
     */
    override fun createView(): View {
        return LayoutInflater.from(context).inflate(R.layout.widget_traffic_forecast_focused_marker, null)
    }

    /**
     * Sets an icon and a newly inflated callout view for the given focus state, then invalidates.
     * It reads the three paints, so it must not run before they are initialized.
     */
    fun setFocused(focused: Boolean) {
        val resId = when(averageJamLevel) {
            JamLevel.JAM -> {
                if (focused) {
                    DrawableIds.ic_traffic_forecast_focused_marker_crowded
                } else {
                    DrawableIds.ic_traffic_forecast_unfocused_marker_crowded
                }
            }
            JamLevel.SMOOTH -> {
                if (focused) {
                    DrawableIds.ic_traffic_forecast_focused_marker_smooth
                } else {
                    DrawableIds.ic_traffic_forecast_unfocused_marker_smooth
                }
            }
            JamLevel.CONGESTION -> {
                if (focused) {
                    DrawableIds.ic_traffic_forecast_focused_marker_congest
                } else {
                    DrawableIds.ic_traffic_forecast_unfocused_marker_congest
                }
            }
            else -> {
                // Any other jam level gets the focused smooth icon whatever the focus state.
                DrawableIds.ic_traffic_forecast_focused_marker_smooth
            }
        }
        super.setIconResId(resId)

        val view =  if (focused) {
            // 選択済
            val view = LayoutInflater.from(context).inflate(R.layout.widget_traffic_forecast_focused_marker, null)
            val img_imageview = view.findViewById<ImageView>(R.id.imageview)!!

            val squarewidth = context.resources.getDimensionPixelSize(R.dimen.callout_width_traffic_forecast)
            val squareHeight = context.resources.getDimensionPixelSize(R.dimen.callout_height_traffic_forecast)
            val bitmap = Bitmap.createBitmap(squarewidth, squareHeight, Bitmap.Config.ARGB_8888)
            // Canvas
            val canvas = Canvas(bitmap)

            val startX = context.resources.getDimension(R.dimen.callout_traffic_forecast_congest_level_image_side_margin)
            val startY = context.resources.getDimension(R.dimen.callout_traffic_forecast_congest_level_image_top_margin)
            val endX = context.resources.getDimension(R.dimen.callout_traffic_forecast_congest_level_image_width)
            val endY = context.resources.getDimension(R.dimen.callout_traffic_forecast_congest_level_image_height)

            val rect = RectF(startX, startY, endX, endY)
            // Arcs start at 180 degrees, and each entry of jamLevelList takes 7.2 degrees
            // clockwise in list order. The first entry covers 180 to 187.2, the second 187.2 to
            // 194.4, and 25 entries fill a half turn.
            var startangle = 180f
            val sweepAngle = 7.2f
            // 中塗り
            for (it in this.jamLevelList) {

                // Level 3 paints congestion, level 2 crowded, and any other level smooth.
                val paint = when(it.level) {
                    3 -> congestPaint
                    2 -> crowdedPaint
                    // case: 1
                    else -> smoothPaint
                }

                canvas.drawArc(rect, startangle, sweepAngle, true, paint)

                startangle += sweepAngle
            }

            img_imageview.setImageBitmap(bitmap)

            val widget_calloutview_traffic_forecast_focused_marker_distance = view.findViewById<TextView>(R.id.traffic_forecast_focused_marker_distance)!!
            widget_calloutview_traffic_forecast_focused_marker_distance.text = formatDistance(distanceMeter,widget_calloutview_traffic_forecast_focused_marker_distance.context)

            val widget_calloutview_traffic_forecast_focused_marker_time = view.findViewById<TextView>(R.id.traffic_forecast_focused_marker_time)!!

            // The time line is filled only when a peak time exists, but the colour below is
            // applied even when the date is null.
            maxTimeDate?.let { date ->
                val currentDate = DateFormat.DATETIME_UNIT_DATE_HOUR.toDate(DateFormat.DATETIME_UNIT_DATE_HOUR.current())
                val selectedDate = DateFormat.DATETIME_UNIT_DATE_HOUR.toDate(DateFormat.DATETIME_UNIT_DATE_HOUR.toString(date))
                val maxJamTimeHour = DateFormat.HOUR.toString(date)
                val currentHour = DateFormat.HOUR.current()
                // This compares only hour strings, so a peak at the same hour on another day also
                // counts as the same.
                val isSame = maxJamTimeHour == currentHour
                // A peak matching now at date-hour precision gets the current text. Otherwise a
                // peak at the current hour gets the same-hour text, and anything else gets the
                // default text; both of the latter take the peak hour as their argument.
                val maxJamTimeText = when {
                    currentDate == selectedDate -> {
                        widget_calloutview_traffic_forecast_focused_marker_time.context.getString(StringResources.traffic_forecast_marker_max_jam_time_current)
                    }
                    isSame -> {
                        widget_calloutview_traffic_forecast_focused_marker_time.context.getString(StringResources.traffic_forecast_marker_max_jam_time_tomorrow_same_hour, maxJamTimeHour)
                    }
                    else -> {
                        widget_calloutview_traffic_forecast_focused_marker_time.context.getString(
                            StringResources.traffic_forecast_marker_max_jam_time_default, maxJamTimeHour)
                    }
                }


                widget_calloutview_traffic_forecast_focused_marker_time.let{
                    it.text = maxJamTimeText
                    // The smaller size follows isSame rather than the chosen branch, so it applies
                    // whenever the hours match, including when the current text is shown.
                    if (isSame) {
                        it.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            it.context.resources.getDimension(
                                R.dimen.text_size_10dp))
                    }
                }
            }

            widget_calloutview_traffic_forecast_focused_marker_time.let{
                // The colour follows maxTimeJamLevel while the icon follows averageJamLevel, so
                // the two can differ.
                it.setTextColor(maxTimeJamLevel.color)
            }

            view
        } else {
            // 未選択
            when(roadType) {
                ForecastRoadType.HIGHER_LANK -> {
                    null
                }
                ForecastRoadType.LOWER_LANK -> {
                    val _view = LayoutInflater.from(context).inflate(R.layout.widget_traffic_forecast_unfocused_marker, null)
                    val widget_calloutview_distance = _view.findViewById<TextView>(R.id.traffic_forecast_unfocused_marker_distance)!!
                    widget_calloutview_distance.text = formatDistance(distanceMeter, widget_calloutview_distance.context)
                    _view
                }
            }
        }

        // calloutView is not updated here and still refers to the view from createView.
        super.setView(view)
        super.invalidate()
    }

    /**
     * Declared after setFocused but initialized before the init block below, because initializers
     * and init blocks run in source order. Moving that init above these paints would leave them
     * null when setFocused draws.
     */
    val  congestPaint = Paint().also{ paint ->
        paint.color = context.getColor(R.color.traffic_forecast_marker_congest)
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    val crowdedPaint = Paint().also{ paint ->
        paint.color = context.getColor(R.color.traffic_forecast_marker_crowded)
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    val smoothPaint = Paint().also{ paint ->
        paint.color = context.getColor(R.color.traffic_forecast_marker_smooth)
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    init {
        super.setLabelAnchor(LabelAnchor.ABOVE)
        // HIGHER_LANK roads start focused with the full callout, and LOWER_LANK roads start
        // unfocused with only a distance label.
        setFocused(roadType == ForecastRoadType.HIGHER_LANK)
        val f = MapConfig.ZOOM_TABLE
        // With nearZoom the marker shows over the whole zoom table; otherwise it starts at the
        // table's fifth entry.
        val range = if (nearZoom) {
            NTZoomRange(f[0], f.last())
        } else {
            NTZoomRange(f[4], f.last())
        }
        super.setZoomRange(range)
    }
}
