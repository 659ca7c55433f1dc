package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;
import app.navi.NaviServiceController;
import navigation.events.NavigationStatusListener;

/**
 * Expects a NaviServiceController, or the cast throws. Skips onProgressStart when listeners or its
 * status listener is null.
 */
public final class GpsLogStopCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(EventListener2 server) {
        NaviServiceController.ListenerRegistry listeners = ((NaviServiceController) server).listenerSet;
        NavigationStatusListener listener = listeners == null ? null : listeners.statusCallback;
        if (listener != null) {
            listener.onProgressStart();
        }
    }
}
