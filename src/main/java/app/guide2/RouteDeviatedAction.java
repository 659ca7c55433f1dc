/*
 * When the notification driver is ready, hands the stored phrase entry to the error listener's
 * onRouteDeviated on the controller's listener registry.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import app.phrase.PhraseEntry;
import navigation.events.RouteEventListener;

public final class RouteDeviatedAction implements LibraContext.NotificationDriverCallback {
    /**
     * Set once in the constructor and passed through without a null check.
     */
    public final PhraseEntry event;

    public RouteDeviatedAction(PhraseEntry event) {
        this.event = event;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // The event is dropped when no registry or error listener is present.
        RouteEventListener errorListener = listeners == null ? null : listeners.errorListener;
        if (errorListener != null) {
            errorListener.onRouteDeviated(event);
        }
    }
}
