/*
 * Places a fixed-text callout at a coordinate on the event-congestion layer and shows it over only
 * part of the zoom table. LayerItem's constructor has already inflated the callout through
 * createView. The init block therefore only fills the text, anchors the label below the point,
 * limits the zoom range to the table's ninth through fifteenth entries and invalidates once.
 */
package app.location

import com.sysazo.local.trafficmap.R
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resources2.DrawableIds
import app.traffic.LabelAnchor
import app.ui2.toGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.map.MapContext

class EventCongestionMarker constructor(
    context: MapContext,
    coord: Coord
): LayerItem(
    context,
    OverlayType.EVENT_CONGESTION,
    coord.toGeoLocation()
) {

    override val pressedResource: Int
        get() = R.color.call_out_pressed

    init {
        super.setIconResId(DrawableIds.invisible_icon_resource)
        calloutView.findViewById<TextView>(R.id.event_congestion_name)!!.text = "渋滞エリア"
        super.setLabelAnchor(LabelAnchor.BELOW)

        val f = MapConfig.ZOOM_TABLE
        val range = NTZoomRange(f[8], f[14])
        super.setZoomRange(range)

        super.invalidate()
    }
    override fun createView(): View = LayoutInflater.from(context).inflate(R.layout.widget_event_congestion_area_name_callout, null)

}
