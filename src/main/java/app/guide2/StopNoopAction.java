/*
 * Empty notification callback: posting it runs nothing when the driver is ready, so no listener
 * hears of it.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;

public final class StopNoopAction implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // nothing to forward
    }
}
