/*
 * A route built from a growing list of locations. Each new location is passed to the native route
 * shape, and then any pending painters are released.
 */
package app.route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationsRoute;
import com.sysazo.map.MapContext;

import java.util.List;

public final class RouteLocationLayer extends Route {

    public RouteLocationLayer(MapContext map_context, NTNvLocationsRoute location_route) {
        super(map_context, location_route);
    }

    /**
     * Adds the point to the shape outside the lock, then, under the lock, destroys the geometry of
     * every pending painter. The list is then set to null so the same geometries cannot be
     * destroyed twice. An empty list is left in place.
     */
    public final void addLocation2(NTGeoLocation GeoLocation) {
        ((NTNvLocationsRoute) this.shape).addLocation(GeoLocation);
        synchronized (this) {
            List<RouteGeometryData> list = this.pendingPainters;
            if (list != null) {
                if (!list.isEmpty()) {
                    for (RouteGeometryData data : this.pendingPainters) {
                        data.getGeometry().destroy();
                    }
                    this.pendingPainters = null;
                }
            }
        }
    }
}
