/*
 * Starts navigation on route entry. When a guidance handler is present and the route applies, it
 * resets the toll ids, switches to NAVIGATE and calls the handler's onStart.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;

public final class RouteEntryState extends NavigationStateBase {
    public RouteEntryState(NavigationController controller, NavigationMode mode) {
        super(controller, mode);
    }

    @Override
    public boolean checkRouteEntry(RouteResultHolder routeResultHolder, NTRoutePosition position) {
        NavigationController controller = this.controller;
        GuidanceHandler handler = controller.guidanceHandler;
        if(handler == null) {
            return false;
        }
        if(!applyRoute(routeResultHolder, position, handler.isPreparable(), false)) {
            return false;
        }
        // Both toll ids start at -1 for the new route before the handler starts.
        controller.tollIdSecond = -1;
        controller.tollIdFirst = -1;
        controller.setMode(NavigationMode.NAVIGATE);
        handler.onStart();
        return true;
    }
}
