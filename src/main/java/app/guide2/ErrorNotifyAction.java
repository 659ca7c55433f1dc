/*
 * Notification callback that RouteGuideHandler posts for each message event. When the driver is
 * ready, it reaches the controller's listener registry and calls onFinish on the data listener.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class ErrorNotifyAction implements LibraContext.NotificationDriverCallback {

    public ErrorNotifyAction(int messageId, String message) {

    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // The driver must pass a ServiceEventListener; any other NotificationDriver throws
        // ClassCastException.
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // If the registry or the data listener is missing, the callback does nothing, so posting
        // it before any listener is registered is harmless.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onFinish();
        }
    }
}
