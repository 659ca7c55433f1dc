/*
 * When the driver is ready, finds the status callback on the controller's listener registry and
 * calls onProgressStop on it.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationStatusListener;

public final class StopGuideAction implements LibraContext.NotificationDriverCallback {

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // The status callback is a registry slot separate from the data and error listeners; if it
        // or the registry is null, nothing happens.
        NavigationStatusListener statusCollback = listeners == null ? null : listeners.statusCallback;
        if (statusCollback != null) {
            statusCollback.onProgressStop();
        }
    }
}
