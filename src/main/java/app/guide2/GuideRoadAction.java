/*
 * Notification callback that calls onArrival on the service's data listener, and does nothing when
 * no listener set or data listener is registered.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class GuideRoadAction implements LibraContext.NotificationDriverCallback {


    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // The cast throws ClassCastException if the driver is not a ServiceEventListener.
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onArrival();
        }
    }
}
