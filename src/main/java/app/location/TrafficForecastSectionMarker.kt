/*
 * Shows a traffic-forecast section-name callout in focused style and callout mode 2, anchored to
 * the right of the point. Without hasIcon the marker keeps the invisible_icon_resource icon that
 * LayerItem sets by default; with it, the section icon is set. Zoom covers the whole table for
 * nearZoom and starts at the fifth entry otherwise.
 */
package app.location

import com.sysazo.local.trafficmap.R
import android.view.LayoutInflater
import android.view.View
import app.resources2.DrawableIds
import app.traffic.LabelAnchor
import app.ui2.toGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.map.MapContext
import com.sysazo.map.manager.marker.widget.TrafficForecastOutlineTextView

class TrafficForecastSectionMarker constructor(
    context: MapContext,
    id: String,
    sectionName: String,
    hasIcon: Boolean,
    nearZoom: Boolean,
    coord: Coord
) : LayerItem(
    context,
    OverlayType.TRAFFIC_FORECAST_SECTION_NAME,
    coord.toGeoLocation()
) {

    override val pressedResource: Int
        get() = R.color.call_out_pressed

    override fun createView(): View = LayoutInflater.from(context).inflate(R.layout.widget_traffic_forecast_section_name_callout, null)

    init {
        if (hasIcon) {
            super.setIconResId(DrawableIds.ic_traffic_forecast_section)
        }
        calloutView.findViewById<TrafficForecastOutlineTextView>(R.id.section_name)!!.let{
            it.text = sectionName
            // Focus is set only here, and this class offers no method to change it afterwards.
            it.setIsFocus(true)
        }


        val seasonFlag = 2;
        if (mode != seasonFlag) {
            mode = seasonFlag
            requestRedraw();
        }


        super.setLabelAnchor(LabelAnchor.RIGHT_OF)


        val f = MapConfig.ZOOM_TABLE
        val range = if (nearZoom) {
            NTZoomRange(f[0], f.last())
        } else {
            NTZoomRange(f[4], f.last())
        }
        super.setZoomRange(range)

        super.invalidate()
    }
}
