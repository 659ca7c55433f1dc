/*
 * Notification callback whose handler ignores the driver, so posting it reaches no listener.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;

public final class NoOpAction implements LibraContext.NotificationDriverCallback {
    @Override
    public final void onNotificationDriverReady(NotificationDriver listener) {
    }
}
