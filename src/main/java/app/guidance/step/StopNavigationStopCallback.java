package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

/**
 * Expects the ServiceEventListener driver, or the cast throws. Skips onStop when listeners or its event
 * listener is null.
 */
public final class StopNavigationStopCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver server) {
        NaviServiceController.ListenerRegistry listeners = ((ServiceEventListener) server).controller.listenerSet;
        NavigationEventListener listener = listeners == null ? null : listeners.dataListener;
        if (listener != null) {
            listener.onStop();
        }
    }
}
