/*
 * Passes a raw list of sections to the data listener's onGuidancePoints once the driver is ready.
 * RouteGuideHandler posts it with the list from each weather list update.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

import java.util.ArrayList;
import java.util.List;

public final class SectionListAction implements LibraContext.NotificationDriverCallback {
    /**
     * Keeps the caller's list reference, so later changes to that list are visible to the
     * listener.
     */
    public final List sections;

    public SectionListAction(ArrayList sections) {
        this.sections = sections;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // The list is dropped when no registry or data listener exists.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onGuidancePoints(sections);
        }
    }
}
