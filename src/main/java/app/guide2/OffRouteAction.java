/*
 * Forwards a route section to the data listener's onRouteSection once the driver is ready.
 * RouteGuideHandler posts it with the prepared section after an off-route reroute request.
 */
package app.guide2;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class OffRouteAction implements LibraContext.NotificationDriverCallback {
    /**
     * Never null when posted by RouteGuideHandler, which checks the prepared section before
     * posting.
     */
    public final NTRouteSection section;

    public OffRouteAction(NTRouteSection section) {
        this.section = section;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // A missing registry or data listener drops the section.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onRouteSection(section);
        }
    }
}
