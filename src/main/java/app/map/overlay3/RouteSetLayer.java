/*
 * Holds a set of route keys for the map and empties that set on start while holding the map
 * context lock. getAllRoute hands out a copy of the set, so changes to the result do not reach the
 * layer.
 */
package app.map.overlay3;

import com.sysazo.map.MapContext;

import java.util.HashSet;
import java.util.Set;

import app.map.control2.MapController;
import app.map.listener.RouteFeatureListener;
import app.resources2.MapSetup;

/**
 * Map layer that keeps the set of routes drawn on the map.
 */
public final class RouteSetLayer extends MapLayer {
    /**
     * Live set of route keys; onStart clears it and getAllRoute copies it.
     */
    public final HashSet<RouteKey> routes = new HashSet<>();

    public static final class RouteKey {

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof RouteKey) {
                throw new NullPointerException();
            }
            return false;
        }

        @Override
        public final int hashCode() {
            throw new NullPointerException();
        }
    }

    public RouteSetLayer(MapContext mapContext) {
        super(mapContext);
    }

    @Override
    public final void update(MapSetup mapSetup) {
        if (mapSetup.callbacks != null) {
            RouteFeatureListener routeFeatureListener = mapSetup.callbacks.routeFeatureCallBack;
        }

    }

    @Override
    public final void onStart() {
        // With no routes, the map context lock is not taken at all.
        if (!this.routes.isEmpty()) {
            MapContext mapContext = this.mapContext;
            synchronized (mapContext.getLock()) {
                // The loop runs over a copy so each key can be removed from the live set inside it
                // without a ConcurrentModificationException.
                for (RouteKey route : new HashSet<>(this.routes)) {
                    MapController mapController = mapContext.getNtMap();
                    mapController.removeGestureListener(null);
                    this.routes.remove(route);
                }
            }
        }
    }

    public Set getAllRoute() {
        return new HashSet<>(this.routes);
    }
}
