/*
 * Bundles the guidance info, car location and guide status from a route match, then hands all
 * three to the data listener's onStateChanged once the driver is ready. RouteGuideHandler posts it
 * only when the match fits the current route and guidance info could be built.
 */
package app.guide2;

import com.sysazo.components.navi.navigation.GuideStatusHolder;
import com.sysazo.libra.core.LibraContext;

import app.guide.CarLocation;
import app.guide.GuidanceInfo;
import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class PassViaAction implements LibraContext.NotificationDriverCallback {
    /**
     * Never null when built by RouteGuideHandler, which posts nothing if the guidance info is
     * null.
     */
    public final GuidanceInfo guidanceInfo;
    public final CarLocation carLocation;
    public final GuideStatusHolder.GuideStatus status;

    public PassViaAction(GuidanceInfo info, CarLocation Location, GuideStatusHolder.GuideStatus status) {
        this.guidanceInfo = info;
        this.carLocation = Location;
        this.status = status;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // With no registry or data listener, the update is dropped.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onStateChanged(guidanceInfo, carLocation, status);
        }
    }
}
