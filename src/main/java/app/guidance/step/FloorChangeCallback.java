package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;
import app.navi.NaviService;
import app.navi.NaviServiceController;
import navigation.events.NavigationEventListener;

/**
 * Expects a NaviServiceController, or the cast throws. Skips onResume when listeners or its event
 * listener is null.
 */
public final class FloorChangeCallback implements LibraContext.a_2 {

    public FloorChangeCallback(int reason) {
    }

    @Override
    public final void a(EventListener2 server) {
        NaviService.Listeners listeners = ((NaviServiceController) server).service.listeners;
        NavigationEventListener listener = listeners == null ? null : listeners.eventListener;
        if (listener != null) {
            listener.onResume();
        }
    }
}
