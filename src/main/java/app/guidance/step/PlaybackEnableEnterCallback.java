/*
 * Posted by PlaybackEnableAction.enter; receiving the driver has no effect here.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;

public final class PlaybackEnableEnterCallback implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver server) {
        // No listener is notified.
    }
}
