/*
 * Reports whether any visible route lies near a geographic point, and forwards a pending route
 * update as a GL event. onInit takes the route layer from the context's environment, which must be
 * a NavMapRenderer, and must run before hasRouteNear, which reads that lateinit layer.
 * hasRouteNear locks the layer, the same monitor RouteLayer's synchronized methods hold, then each
 * route while testing it.
 */
package app.render2

import android.content.Intent
import app.color.BoundingBox
import app.map.Environment
import app.map.NavMapRenderer
import app.route.RouteLayer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.NTMapGLContext

class RouteTouchHandler(context: NTMapGLContext) : AbstractHandler(context) {
    lateinit var layer: RouteLayer
    @JvmField
    var pendingUpdate = false

    override fun onInit() {
        val attached = context
        val navMapRenderer = attached.environment as NavMapRenderer
        layer = navMapRenderer.routeLayer
    }

    override fun onStateChanged(environment: Environment) {
        // Each time the flag is set, one event goes out, because the flag is cleared right after
        // dispatch.
        if (pendingUpdate) {
            val intent = Intent("com.sysazo.components.map3.render.handler.ACTION_UPDATE_ROUTE")
            val glEvent = GLEvent.ROUTE
            val updated = context
            updated.dispatchEvent(glEvent, intent)
            pendingUpdate = false
        }
    }

    fun hasRouteNear(point: NTGeoLocation): Boolean {
        // Search area of about 30 m on each side of the point
        val halfSize = 30.0f.toDouble()
        // With halfSize 30, the box reaches about 2.69e-4 degrees of latitude and 3.29e-4 degrees
        // of longitude on each side.
        val latDelta = 8.983148616e-06 * halfSize
        val lonDelta = 1.0966382364e-05 * halfSize
        val southWest = NTGeoLocation(point.latitude - latDelta, point.longitude - lonDelta)
        val northEast = NTGeoLocation(point.latitude + latDelta, point.longitude + lonDelta)
        val area = BoundingBox(southWest, northEast)
        val lock = layer
        synchronized(lock) {
            for (route in lock.routes) {
                if (!route.shape.isVisible()) {
                    continue
                }
                val touched = synchronized(route) {
                    route.shape.touch(area)
                }
                if (touched) {
                    return true
                }
            }
            return false
        }
    }
}
