package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;

/**
 * Queued after a successful seek; it notifies no listener.
 */
public final class SeekDistanceCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver server) {
        // No listener is notified of the seek.
    }

}
