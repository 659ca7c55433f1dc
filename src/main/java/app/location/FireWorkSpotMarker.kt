/*
 * Marks a fire-work spot with a two-line callout of date and name on the event-congestion layer.
 * LayerItem's constructor has already inflated the callout through createView. The init block only
 * fills the text, anchors the label to the right, forces callout mode 2, sets a zoom range
 * starting at the table's third entry and invalidates once.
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

class FireWorkSpotMarker constructor(
    context: MapContext,
    val provId: String,
    val spotId: String,
    spotName: String,
    date: String,
    coord: Coord): LayerItem(
    context,
    OverlayType.EVENT_CONGESTION,
    coord.toGeoLocation()
) {

    override val pressedResource: Int
        get() = R.color.call_out_pressed

    init {

        super.setIconResId(DrawableIds.invisible_icon_resource)
        calloutView.findViewById<TextView>(R.id.fire_work_spot_name)!!.let{
            // The date goes on the first line and the spot name on the second, and neither is
            // checked for emptiness.
            it.text = "$date\n$spotName"
        }


        super.setLabelAnchor(LabelAnchor.RIGHT_OF)

        val seasonFlag = 2
        // The callout mode is set, and a redraw requested, only when it differs from 2.
        if (mode != seasonFlag) {
            mode = seasonFlag
            requestRedraw();
        }


        val f = MapConfig.ZOOM_TABLE
        val range = NTZoomRange(f[2], f.last())
        super.setZoomRange(range)

        super.invalidate()
    }


    override fun createView(): View = LayoutInflater.from(context).inflate(R.layout.widget_fire_work_spot_name_callout, null)

}
