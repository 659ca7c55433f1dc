/*
 * Calls onCancel on the navigation service's data listener once the notification driver is ready,
 * reaching it through the driver's service controller and its listener set.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;

import navigation.events.NavigationEventListener;

/**
 * Notifies the data listener's {@code onCancel()}.
 */
public final class GuideCancelAction implements LibraContext.NotificationDriverCallback {

    public GuideCancelAction(int i) { }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // The driver must be a ServiceEventListener; any other kind throws ClassCastException
        // here.
        final NaviServiceController controller = ((ServiceEventListener) eventListener).controller;
        final NavigationEventListener navEventListenerServiceListener = controller.listenerSet != null
                ? controller.listenerSet.dataListener
                : null;
        // With no listener set or no data listener, the cancel is dropped silently.
        if (navEventListenerServiceListener != null) {
            // pass listeners..
            navEventListenerServiceListener.onCancel();
        }
    }
}
