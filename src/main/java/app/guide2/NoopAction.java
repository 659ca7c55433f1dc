/*
 * Empty notification callback that RouteGuideHandler posts on every flag change; it notifies no
 * listener.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;

public final class NoopAction implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // nothing to forward
    }
}
