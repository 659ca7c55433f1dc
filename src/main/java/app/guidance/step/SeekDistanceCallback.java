package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;

/**
 * Queued after a successful seek; it notifies no listener.
 */
public final class SeekDistanceCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(EventListener2 server) {
        // No listener is notified of the seek.
    }

}
