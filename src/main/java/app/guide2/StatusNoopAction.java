/*
 * Empty notification callback that RouteGuideHandler posts on every reroute request; it forwards
 * nothing.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;

public final class StatusNoopAction implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // nothing to forward
    }
}
