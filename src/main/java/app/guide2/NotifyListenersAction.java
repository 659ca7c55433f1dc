/*
 * Notification callback that sends one car location to every registered playback listener through
 * onSpeechChanged; GuidanceState.onRouteMatched posts it by default.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.guide.CarLocation;
import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

import navigation.events.PlaybackListener;

public final class NotifyListenersAction implements LibraContext.NotificationDriverCallback {

    public final CarLocation location;

    public NotifyListenersAction(CarLocation location) {
        this.location = location;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // Throws ClassCastException unless the driver is a ServiceEventListener.
        final NaviServiceController controller = ((ServiceEventListener) eventListener).controller;
        // A CopyOnWriteArrayList is iterated over a snapshot, so listeners added or removed during
        // the calls below do not change this pass.
        final CopyOnWriteArrayList<PlaybackListener> eventListeners = controller.listenerSet != null ? controller.listenerSet.listeners : null;
        if (eventListeners == null || eventListeners.isEmpty()) return;

        // pass listeners..
        for (PlaybackListener playbackListener : eventListeners) {
            // forward location data
            playbackListener.onSpeechChanged(location);
        }
    }
}
