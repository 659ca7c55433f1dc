package com.sysazo.components.navi.navigation;

import com.sysazo.components.navi.navigation.NavigationCallback.NavigationStatus;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.RouteResultHolder;

import app.location2.GuidanceController;
import navi.guidance.GuidanceState;

/**
 * Turns the route matches of an active navigation into guidance: NavigatingState hands each match
 * to onGuidanceMatch and then to onOnRoute, onNearRoute or onOffRoute, and acts on the result.
 */
public abstract class GuidanceHandler {

    /** What NavigatingState does after a match; it switches on the ordinal. */
    public enum ResultType {
        CONTINUE,
        ARRIVAL_INDOOR,
        ARRIVAL
    }

    public final NavigationController controller;
    public final NavigationExecutor executor;
    public NavigationStatus navigationStatus = NavigationStatus.NAVIGATION_STATUS_PREPARE;

    protected GuidanceHandler(NavigationController controller, NavigationExecutor executor) {
        this.controller = controller;
        this.executor = executor;
    }

    public abstract boolean isPreparable();

    public abstract void reset();

    public abstract void onStart();

    public abstract void onUserStop();

    public abstract void onStop();

    public abstract void onPause(int index);

    public abstract void onGuidanceMatch(NTGuidanceRouteMatchResult result, String geoJson);

    public abstract void onNearRoute(NTGuidanceRouteMatchResult result, GuidanceState guidanceState);

    public abstract ResultType onOffRoute(GuidanceState guidanceState);

    public abstract ResultType onOnRoute(NTGuidanceRouteMatchResult result, GuidanceState guidanceState);

    /** Sets the status here and on the host the controller reports to. */
    public void changeStatus(NavigationStatus status) {
        this.navigationStatus = status;
        NavigationCallback navigation = controller.navigationCallback;
        if (navigation != null) {
            ((GuidanceController) navigation).setNavigationStatus(status);
        }
    }

    /**
     * The guide status of a match: passing the last guide point of the route is the arrival,
     * passing any other point PASSPOINT, and no passing NONE.
     */
    public GuideStatusHolder.GuideStatus getGuideStatus(NTGuidanceRouteMatchResult result) {
        if (result.getGuidePointPassing() != 1) {
            return GuideStatusHolder.GuideStatus.GUIDE_STATUS_NONE;
        }
        RouteResultHolder holder = controller.routeResultHolder;
        NTNvGuidanceResult guidance = holder == null ? null : holder.guidanceResult;
        if (guidance != null && result.getTargetGpIndex() >= guidance.getGuideCount() - 1) {
            return GuideStatusHolder.GuideStatus.GUIDE_STATUS_ARRIVAL;
        }
        return GuideStatusHolder.GuideStatus.GUIDE_STATUS_PASSPOINT;
    }
}
