/*
 * Reports a newly set guidance route to the data listener through onMapMatch, then destroys the
 * store if it is still active. RouteGuideHandler posts it after each index change.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import app.routesearch.async.RouteResultStore;
import navigation.events.NavigationEventListener;

public final class RouteSetAction implements LibraContext.NotificationDriverCallback {
    public final RouteResultStore store;

    public RouteSetAction(RouteResultStore store, int index) {
        this.store = store;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        RouteResultStore store = this.store;
        if (dataListener != null) {
            dataListener.onMapMatch(store);
        }
        // Destruction happens even when no data listener is registered, and only while
        // store.active is true.
        if (store.active) {
            store.destroy();
        }
    }
}
