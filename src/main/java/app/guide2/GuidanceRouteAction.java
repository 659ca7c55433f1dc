/*
 * Notification callback that hands a route store to the service's data listener through
 * onMapMatch, then destroys the store if it is still active.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import app.routesearch.async.RouteResultStore;

import navigation.events.NavigationEventListener;

public final class GuidanceRouteAction implements LibraContext.NotificationDriverCallback {

    public final RouteResultStore store;

    public GuidanceRouteAction(RouteResultStore store, int i) {
        this.store = store;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // Throws ClassCastException unless the driver is a ServiceEventListener; a missing
        // listener set or data listener only skips the onMapMatch call.
        final NaviServiceController controller = ((ServiceEventListener) eventListener).controller;
        final NavigationEventListener listener = controller.listenerSet != null
                ? controller.listenerSet.dataListener
                : null;
        final RouteResultStore routeStore = store;
        if (listener != null) {
            // pass listeners..
            listener.onMapMatch(routeStore);
        }

        // clean up..
        if (routeStore.active) {
            // Cleanup runs whether or not a listener was found, and only while the store reports
            // active.
            routeStore.destroy();
        }
    }
}
