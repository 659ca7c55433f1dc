package com.sysazo.components.navi.navigation;

import android.os.Handler;

import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.components.routesearch.guidance.recommend.NTOnlineRecommendSpotGuidanceLoader;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.search.NTRouteSection;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds one navigation session: the guidance manager, the route being guided, the mode state and
 * the hosts it reports to. The mode states and guidance handlers of this package read and write
 * its fields directly; lock() guards the route and the match result across threads.
 */
public final class NavigationController {
    private static final ReentrantLock LOCK = new ReentrantLock();

    public NTNvGuidanceManager guidance;
    public RouteResultHolder routeResultHolder;
    public NavigationMode mode;
    public NavigationStateBase currentState;
    /** The host; GuidanceController registers itself here and clears it on release. */
    public NavigationController2 navigation2;
    public GuidanceHandler guidanceHandler;
    public NTGuidanceRouteMatchResult currentMatch;
    /** Where on the route the last match was; moved only when all three indices are set. */
    public NTRoutePosition positionCursor = new NTRoutePosition();
    /** Toll IDs of the car route check; cleared to -1 on each route entry. */
    public int tollIdFirst = -1;
    public int tollIdSecond = -1;
    public int pausedIndex = -1;
    public int lastGpIndex = -1;
    public int stableGpIndex = -1;
    public int stableGpDistance;
    public long stableSince;
    public boolean stable;
    public NTRouteSummary.RouteSearchIdentifier routeCheckRange;
    public NTMediaLoader mediaLoader;
    public NTOnlineWeatherLoader weatherLoader;
    public NTOnlineRecommendSpotGuidanceLoader recommendLoader;
    public Handler handler;
    public NavigationExecutor executor;
    /** Voice priority and route-check retry count, set from the host's default settings. */
    public int ttsPriority;
    public int routeCheckRetryCount;
    /** The route floor last guided (FloorChangeAction); 0 when a route is applied. */
    public int floorIndex;
    /** True while a simulated (follow-road) navigation runs. */
    public boolean followRoad;
    /** Identifier a reroute section falls back to when the caller gives none. */
    public NTRouteSummary.RouteSearchIdentifier searchIdentifier;

    public static void lock() {
        LOCK.lock();
    }

    public static void unlock() {
        LOCK.unlock();
    }

    /** A holder is usable until release() nulls its route and guidance results. */
    public static boolean isRouteValid(RouteResultHolder holder) {
        return holder != null && holder.routeResult != null && holder.guidanceResult != null;
    }

    /**
     * Switches the mode and its state: IDLE takes a route (NavigateState), NAVIGATE follows the
     * positioning (NavigatingState), PAUSE waits for the route to be entered again
     * (RouteEntryState, which switches back to NAVIGATE).
     */
    public void setMode(NavigationMode mode) {
        this.mode = mode;
        switch (mode) {
            case NAVIGATE:
                currentState = new NavigatingState(this, mode);
                break;
            case PAUSE:
                currentState = new RouteEntryState(this, mode);
                break;
            default:
                currentState = new NavigateState(this, mode);
                break;
        }
    }

    /** The route section of the guided route, read under lock(); null without a valid route. */
    public NTRouteSection findRouteSection() {
        lock();
        try {
            return isRouteValid(routeResultHolder) ? routeResultHolder.getRouteSection() : null;
        } finally {
            unlock();
        }
    }
}
