/*
 * Shows a traffic-forecast road-name callout anchored to the right of its point. The init block
 * fills the name, calls updateFocus, then sets callout mode 1 for near zoom and 2 otherwise, and
 * finally limits zoom and invalidates. updateFocus is public, so selection and focus can change
 * later.
 */
package app.location

import com.sysazo.local.trafficmap.R
import android.widget.TextView
import app.traffic.LabelAnchor
import app.ui2.toGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.map.MapContext
import com.sysazo.map.manager.marker.widget.TrafficForecastOutlineTextView
import android.view.LayoutInflater
import android.view.View

class TrafficForecastRoadMarker constructor(
    context: MapContext,
    id: String,
    roadName: String,
    nearZoom: Boolean,
    coord: Coord
) : LayerItem(
    context,
    OverlayType.TRAFFIC_FORECAST_ROAD_NAME,
    coord.toGeoLocation()
) {

    /**
     * Keeps the id, since the constructor parameter is not itself a property.
     */
    val roadId = id

    // 選択された時のリソースIDを指定
    override val pressedResource: Int
        get() = R.color.call_out_pressed

    // 描画するViewを生成
    override fun createView(): View = LayoutInflater.from(context).inflate(R.layout.widget_traffic_forecast_road_name_callout, null)

    init {
        calloutView.findViewById<TextView>(R.id.road_name)!!.let{
            it.text = roadName
        }

        super.setLabelAnchor(LabelAnchor.RIGHT_OF)

        var seasonFlag = 1;
        val focused = true; // フォーカス時
        // The marker starts selected and focused, before the callout mode is applied.
        updateFocus(true, focused);
        if (!nearZoom) {
            seasonFlag = 2
        }
        if (mode != seasonFlag) {
            mode = seasonFlag;
            requestRedraw();
        }

        val f = MapConfig.ZOOM_TABLE
        val range = if (nearZoom) {
            NTZoomRange(f[0], f.last())
        } else {
            NTZoomRange(f[4], f.last())
        }
        super.setZoomRange(range)
        super.invalidate()
    }

    fun updateFocus(selected: Boolean, focus: Boolean) {
        // The road_name view that init fills as a TextView is looked up here as
        // TrafficForecastOutlineTextView. Selection goes to the overlay and focus to the text
        // view, and each call invalidates.
        calloutView.findViewById<TrafficForecastOutlineTextView>(R.id.road_name)!!.let {
            super.setSelected(selected)
            it.setIsFocus(focus)

            super.invalidate()
        }
    }
}
