/*
 * Applies a stored route as the new guidance route and signals a start with the given road type.
 * execute pins the store for the duration of the call. It refuses a follow-road store or one
 * without a result, clears readiness and posts onStart. It then copies the active flag from the
 * current guidance route and applies the route through RouteGuidanceAction.applyRoute. enter
 * instead destroys the store and posts the same onStart.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.location2.RoadType;
import app.routesearch.async.RouteResultStore;

/**
 * Defines the action for resuming route.
 */
public final class ResumeRouteAction extends RouteGuidanceAction {

    public final RoadType source;

    public ResumeRouteAction(RoadType source, RouteResultStore route) {
        super(route);
        this.source = source;
    }

    @Override
    public final boolean execute(final LibraContext controller) {
        final RouteResultStore routeStore = route;
        // Every path reaches the release in finally, including the false return and an
        // IllegalStateException from requireGuidanceRoute.
        routeStore.retain(this);
        try {
            if (routeStore.withGuidance || !routeStore.hasRouteResult()) {
                return false;
            }
            controller.setReady(false);
            controller.postNotification(new LibraContext.NotificationDriverCallback() {
                @Override
                public final void onNotificationDriverReady(NotificationDriver server) {
                    server.onStart(source);
                }
            });
            // NOTE: before updating RouteResultStore, retrieve the state of store.
            routeStore.active = requireGuidanceRoute(controller).active;
            applyRoute(controller, routeStore);
        } finally {
            routeStore.release(this);
        }
        return true;
    }

    @Override
    public final void enter(final LibraContext controller) {
        route.destroy();
        controller.setReady(false);
        controller.postNotification(new LibraContext.NotificationDriverCallback() {
            @Override
            public final void onNotificationDriverReady(NotificationDriver server) {
                server.onStart(source);
            }
        });
    }

}
