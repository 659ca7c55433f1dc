/*
 * Installs a route store as the context's guidance route and tells listeners about the swap.
 * execute pins the store, refuses follow-road stores and stores without a result, and delegates to
 * applyRoute, which ResumeRouteAction also calls. applyRoute captures the old guidance route,
 * makes the new one current, restarts navigation on floor 0, seeks a pending simulation and saves
 * the route section. It then posts a callback that reports both routes and destroys the old one.
 * enter reports this action's route instead.
 */
package app.guidance.step;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.NotificationDriver;
import app.location2.GuidanceController;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import app.routesearch.async.RouteResultStore;
import navigation.events.NavigationEventListener;

/**
 * Defines the action for applying the guidance route.
 */
public class RouteGuidanceAction implements GuidanceAction {

    /**
     * The store this action applies; execute holds it between retain and release for the whole
     * call.
     */
    public final RouteResultStore route;

    public RouteGuidanceAction(RouteResultStore route) {
        this.route = route;
    }

    /**
     * Must run while a valid guidance route is set, because requireGuidanceRoute throws otherwise.
     */
    public static void applyRoute(LibraContext controller, final RouteResultStore guidanceRoute) {
        final RouteResultStore currentRoute = requireGuidanceRoute(controller);
        // The old route was captured on the line above, so the posted callback can still reach it
        // after this swap.
        controller.setRouteState(guidanceRoute, guidanceRoute.currentIdentifier);
        GuidanceController navigation = controller.getNavigationHandler();
        // May be null; startRoute receives it unchanged, while the section lookup below guards
        // against null.
        RouteResultHolder paramRouteResultHolder = guidanceRoute.findRouteResult(guidanceRoute.currentIdentifier);
        NavigationController navigationController = navigation.navigation;
        // FloorChangeAction compares against floorIndex. Resetting it to 0 matches the floor
        // index 0 passed to seekTo() below.
        navigationController.floorIndex = 0;
        navigationController.currentState.startRoute(paramRouteResultHolder);
        // Only when not paused and a pending route is active. A started simulation leads to setPendingState, otherwise clearPendingState.
        if (!controller.getNavigationHandler().paused && controller.isPendingActive()) {
            if (controller.getRouteSimulationHandler().seekTo(guidanceRoute.findRouteResult(guidanceRoute.currentIdentifier), 0)) {
                controller.setPendingState(guidanceRoute);
            } else {
                controller.clearPendingState();
            }
        }
        // The result is looked up again instead of reusing paramRouteResultHolder. A missing
        // holder or route result saves a null section.
        GuidanceController guidance = controller.getNavigationHandler();
        RouteResultHolder resultHolder = guidanceRoute.findRouteResult(guidanceRoute.currentIdentifier);
        NTRouteSection section = null;
        if (resultHolder != null) {
            NTNvRouteResult routeResult = resultHolder.routeResult;
            if (routeResult != null) {
                section = routeResult.getRouteSection();
            }
        }
        guidance.saveHalfwayRoute(section);
        // The old route is destroyed only inside this callback, after the listener has seen it,
        // and only if it is still active.
        controller.postNotification(new LibraContext.NotificationDriverCallback() {
            @Override
            public final void onNotificationDriverReady(NotificationDriver server) {
                NaviServiceController.ListenerRegistry listeners = ((ServiceEventListener) server).controller.listenerSet;
                NavigationEventListener listener = listeners == null ? null : listeners.dataListener;
                if (listener != null) {
                    listener.onPositionUpdate(guidanceRoute, currentRoute);
                }
                if (currentRoute.active) {
                    currentRoute.destroy();
                }
            }
        });
    }

    /**
     * Returns getRouteState() only if it is non-null, not withGuidance, and has a result for
     * getRouteSearchIdentifier(). Otherwise it
     * throws IllegalStateException.
     */
    public static RouteResultStore requireGuidanceRoute(LibraContext controller) {
        RouteResultStore route = controller.getRouteState();
        NTRouteSummary.RouteSearchIdentifier identifier = controller.getRouteSearchIdentifier();
        if (route == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        }
        if (route.withGuidance) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        }
        if (route.findRouteResult(identifier) == null) {
            throw new IllegalStateException("unexpected sequence! navigation identifier search result is null.");
        }
        return route;
    }

    @Override
    public boolean execute(LibraContext controller) {
        final RouteResultStore routeStore = route;
        routeStore.retain(this);
        try {
            // Follow-road stores and stores without results are refused; the false return still
            // passes through the release in finally.
            if (!routeStore.withGuidance && routeStore.hasRouteResult()) {
                applyRoute(controller, routeStore);
            } else {
                return false;
            }
        } finally {
            routeStore.release(this);
        }
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        // Only GuideRoad and GuidePause are accepted; ResumeRouteAction cannot override this
        // because the method is final.
        return event == GuidanceEvent.GuideRoad || event == GuidanceEvent.GuidePause;
    }

    @Override
    public void enter(LibraContext controller) {
        // Unlike applyRoute, this reports and destroys this action's own route, not the previous
        // guidance route.
        controller.postNotification(new LibraContext.NotificationDriverCallback() {
            @Override
            public final void onNotificationDriverReady(NotificationDriver server) {
                NaviServiceController.ListenerRegistry listeners = ((ServiceEventListener) server).controller.listenerSet;
                NavigationEventListener listener = listeners == null ? null : listeners.dataListener;
                if (listener != null) {
                    listener.onLocationFix(route);
                }
                if (route.active) {
                    route.destroy();
                }
            }
        });
    }
}
