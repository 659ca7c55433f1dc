/*
 * Navigation state used for NAVIGATE mode. startRoute hands the route result to the inherited
 * applyRoute with fixed extra arguments. startNavigation switches the shared controller to
 * NAVIGATE and reports success without checking readiness. Readiness comes from the inherited
 * check.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.routesearch.route.RouteResultHolder;

public final class NavigateState extends NavigationStateBase {
    public NavigateState(NavigationController navigationController, NavigationMode mode) {
        super(navigationController, mode);
    }

    @Override
    public final boolean startRoute(RouteResultHolder routeResult) {
        return applyRoute(routeResult, null, false, true);
    }

    @Override
    public final boolean startNavigation() {
        controller.setMode(NavigationMode.NAVIGATE);
        return true;
    }

    @Override
    public final boolean isNavigationReady() {
        return checkNavigationReady();
    }
}
