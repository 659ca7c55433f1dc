/*
 * Forwards a reroute context to the data listener's onRouteSearchResult once the driver is ready.
 * RouteGuideHandler posts one for each route update.
 */
package app.guide2;

import com.sysazo.components.routesearch.search.RerouteContext;
import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class SectionAction implements LibraContext.NotificationDriverCallback {
    /**
     * Holds the reroute context from the update, not the shared context that handlers call
     * context.
     */
    public final RerouteContext context;

    public SectionAction(RerouteContext context) {
        this.context = context;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // Nothing is delivered when the registry or the data listener is missing.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onRouteSearchResult(context);
        }

    }
}
