package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;

/**
 * Queued from enter; it notifies no listener.
 */
public final class PlaybackEnableEnterCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(EventListener2 server) {
        // No listener is notified.
    }
}
