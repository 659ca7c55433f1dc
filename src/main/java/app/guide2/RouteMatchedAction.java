package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.guide.CarLocation;
import app.guide.GuidanceInfo;
import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;

import navigation.events.NavigationEventListener;

/**
 * Notification callback that carries the guidance info, car location and guide status built by
 * RouteGuidanceState.onRouteMatched, and delivers all three together to the service's data
 * listener through onStateChanged.
 */
public final class RouteMatchedAction implements LibraContext.NotificationDriverCallback {

    public final GuidanceInfo guidanceInfo;
    public final CarLocation location;
    public final com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus status;

    /**
     * Values are stored as given; none is checked for null.
     */
    public RouteMatchedAction(
            GuidanceInfo guidanceInfo,
            CarLocation location,
            com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus status) {
        this.guidanceInfo = guidanceInfo;
        this.location = location;
        this.status = status;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        // Throws ClassCastException unless the driver is a ServiceEventListener.
        final NaviServiceController controller = ((ServiceEventListener) eventListener).controller;
        // With no listener set or no data listener, the notification is dropped.
        final NavigationEventListener navEventListener = controller.listenerSet != null
                ? controller.listenerSet.dataListener
                : null;
        if (navEventListener != null) {
            // pass listeners..
            navEventListener.onStateChanged(guidanceInfo, location, status);
        }
    }
}
