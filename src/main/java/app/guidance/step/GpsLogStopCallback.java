package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;
import app.navi.NaviService;
import app.navi.NaviServiceController;
import navigation.events.NavigationStatusListener;

/**
 * Expects a NaviServiceController, or the cast throws. Skips onProgressStart when listeners or its
 * status listener is null.
 */
public final class GpsLogStopCallback implements LibraContext.a_2 {

    @Override
    public final void a(EventListener2 server) {
        NaviService.Listeners listeners = ((NaviServiceController) server).service.listeners;
        NavigationStatusListener listener = listeners == null ? null : listeners.statusListener;
        if (listener != null) {
            listener.onProgressStart();
        }
    }
}
