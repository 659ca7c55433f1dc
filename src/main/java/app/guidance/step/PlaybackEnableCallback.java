package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;

/**
 * Queued after enabling; it notifies no listener.
 */
public final class PlaybackEnableCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(EventListener2 server) {
        // No listener is notified.
    }

}
