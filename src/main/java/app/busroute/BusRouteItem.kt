/*
 * Holds one bus route's data and optional line info, and resolves its course type to a BusType
 * once, when the item is built. As a label listener it turns a label update that carries a
 * position into a click callback for this route. The sections and markers lists start empty, and
 * nothing in this class adds to them.
 */
package app.busroute

import android.text.TextUtils
import app.traffic.BusType
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.busroute.NTBusRouteData
import com.sysazo.components.map3.render.manager.busroute.NTBusRouteLineInfo
import render.gl.CollidableRenderable
import render.gl.LabelInfo

class BusRouteItem(
    val routeData: NTBusRouteData,
    val lineInfo: NTBusRouteLineInfo?,
    val listener: BusRouteListener? = null
) : CollidableRenderable.LabelListener {

    @JvmField val sections = ArrayList<CollidableRenderable>()
    @JvmField val markers = ArrayList<List<Double>>()
    /**
     * Computed once from routeData at construction, so later changes to routeData's course type do
     * not update it.
     */
    val courseType: BusType? = fromCourseType(routeData.getCourseType())

    private companion object {
        // Finds the bus type whose code matches the given course type.
        fun fromCourseType(type: String?): BusType? {
            var busType: BusType? = null
            if (!TextUtils.isEmpty(type)) {
                for (t in BusType.values()) {
                    if (TextUtils.equals(type, t.code)) {
                        busType = t
                        break
                    }
                }
            }
            // A null, empty or unmatched course type gives null, a type that no course type set shows.
            return busType
        }
    }

    interface BusRouteListener {
        fun onClickBusRoute(routeData: NTBusRouteData?)
    }

    /**
     * Synchronized on the item, so concurrent label updates for the same item run one at a time.
     */
    @Synchronized
    override fun onLabelUpdated(label: LabelInfo) {
        // The position is only tested for null, and the built NTGeoLocation is discarded. A label
        // without a position, or an item without a listener, produces no callback.
        if (label.position?.let { position -> NTGeoLocation(position.y.toDouble(), position.x.toDouble()) } != null) {
            if (listener != null) {
                listener.onClickBusRoute(routeData)
            }
        }
    }

}
