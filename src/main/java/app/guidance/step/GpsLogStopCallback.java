package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationStatusListener;

/**
 * Expects the ServiceEventListener driver, or the cast throws. Skips onProgressStart when listeners or its
 * status listener is null.
 */
public final class GpsLogStopCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver server) {
        NaviServiceController.ListenerRegistry listeners = ((ServiceEventListener) server).controller.listenerSet;
        NavigationStatusListener listener = listeners == null ? null : listeners.statusCallback;
        if (listener != null) {
            listener.onProgressStart();
        }
    }
}
