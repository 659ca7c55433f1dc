/*
 * Notification callback that RouteGuideHandler posts on every progress event. When the driver is
 * ready, it looks up the data listener on the controller's registry and calls onDeviation.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class GuidePauseAction implements LibraContext.NotificationDriverCallback {

    public GuidePauseAction(int index, int status) {

    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // A null registry or a null data listener skips the call.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onDeviation();
        }
    }
}
