package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.EventListener2;

/**
 * Posted on every reroute request; delivering it has no effect.
 */
public final class StatusNoopAction implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(EventListener2 eventListener) {
        // nothing to forward
    }
}
