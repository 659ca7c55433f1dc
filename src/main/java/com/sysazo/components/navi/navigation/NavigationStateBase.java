package com.sysazo.components.navi.navigation;

import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;

/**
 * A mode state of the navigation controller (setMode picks NavigateState, NavigatingState or
 * RouteEntryState). A request that a state does not handle is refused: false, or nothing done.
 */
public abstract class NavigationStateBase {
    public final NavigationController controller;
    public final NavigationMode mode;

    protected NavigationStateBase(NavigationController controller, NavigationMode mode) {
        this.controller = controller;
        this.mode = mode;
    }

    public boolean startRoute(RouteResultHolder routeResult) {
        return false;
    }

    public boolean startNavigation() {
        return false;
    }

    public boolean isNavigationReady() {
        return false;
    }

    public boolean checkRouteEntry(RouteResultHolder routeResultHolder, NTRoutePosition position) {
        return false;
    }

    public boolean onPauseRequest() {
        return false;
    }

    public boolean isArrivalConfirmed() {
        return false;
    }

    public boolean tryResumeRoute(RouteResultHolder routeResultHolder) {
        return false;
    }

    public boolean applyGuidanceResult(NTNvGuidanceResult result) {
        return false;
    }

    public void onPositioningUpdate(NTPositioningData positioningData) {
    }

    /**
     * Hands a valid route to the guidance manager and makes it the controller's route, with a new
     * match and floor 0. The position, when given, moves the cursor; resetProgress forgets the
     * guide points reached so far; a preparable handler is put back to its first-match state.
     */
    protected final boolean applyRoute(RouteResultHolder holder, NTRoutePosition position, boolean preparable,
                                       boolean resetProgress) {
        NavigationController controller = this.controller;
        NavigationController.lock();
        try {
            NTNvGuidanceManager guidance = controller.guidance;
            if (!NavigationController.isRouteValid(holder) || guidance == null || !guidance.updateRoute(holder)) {
                return false;
            }
            controller.routeResultHolder = holder;
            controller.currentMatch = new NTGuidanceRouteMatchResult();
            controller.floorIndex = 0;
            if (position != null) {
                controller.positionCursor.set(position.getSubRouteIndex(), position.getLinkIndex(), position.getCoordIndex());
            }
            if (resetProgress) {
                controller.lastGpIndex = -1;
                controller.stableGpIndex = -1;
                controller.stable = false;
                controller.pausedIndex = -1;
            }
        } finally {
            NavigationController.unlock();
        }
        GuidanceHandler handler = controller.guidanceHandler;
        if (preparable && handler != null) {
            handler.reset();
        }
        return true;
    }

    /** Ready when a guidance handler is set and the controller holds a valid route. */
    protected final boolean checkNavigationReady() {
        NavigationController.lock();
        try {
            return controller.guidanceHandler != null && NavigationController.isRouteValid(controller.routeResultHolder);
        } finally {
            NavigationController.unlock();
        }
    }

    /** True when the last match passed the route's last guide point. */
    protected final boolean confirmArrival() {
        GuidanceHandler handler = controller.guidanceHandler;
        NTGuidanceRouteMatchResult match = controller.currentMatch;
        return handler != null && match != null
                && handler.getGuideStatus(match) == GuideStatusHolder.GuideStatus.GUIDE_STATUS_ARRIVAL;
    }
}
