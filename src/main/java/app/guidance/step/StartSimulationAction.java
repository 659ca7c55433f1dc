/*
 * Turns on follow-road mode. execute refuses walking and cycling modes and an already active
 * followRoad, and records an error code for each. Otherwise it sets followRoad, passes the
 * holder's settings to the navigation controller and posts a callback that calls onStart. enter
 * posts a callback that calls onReroute. StopNavigationAction undoes this by clearing followRoad
 * and the options.
 */
package app.guidance.step;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.NotificationDriver;
import app.location2.SettingsHolder;
import app.location2.TravelMode;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

/**
 * Defines the action for starting navigation simulation.
 */
public final class StartSimulationAction implements GuidanceAction {

    /**
     * Supplies the settings handed to navigation.setFollowRoadOptions when execute succeeds.
     */
    public final SettingsHolder navigator;

    /**
     * Not reset on success; set to 1016 for walking or cycling, and to 1004 when followRoad is
     * already on.
     */
    public int errorCode;

    public StartSimulationAction(SettingsHolder navigator) {
        this.navigator = navigator;
    }

    @Override
    public final boolean execute(LibraContext controller) {
        TravelMode mode = controller.getDisplayInfo();
        if (mode == TravelMode.WALK || mode == TravelMode.BICYCLE) {
            errorCode = 1016;
            return false;
        }
        // A second start while n is set is refused before the options are set again.
        if (controller.getNavigationHandler().navigation.followRoad) {
            errorCode = 1004;
            return false;
        }
        NavigationController navigation = controller.getNavigationHandler().navigation;
        // StopNavigationAction clears this flag and the options, which lets a later start pass the
        // check above again.
        navigation.followRoad = true;
        navigation.setFollowRoadOptions(navigator.settings);
        controller.postNotification(new StartSimulationStartCallback());
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        controller.postNotification(new LibraContext.NotificationDriverCallback() {
            @Override
            public final void onNotificationDriverReady(NotificationDriver server) {
                // The cast requires a ServiceEventListener driver; a null registry or data
                // listener skips onReroute.
                NaviServiceController.ListenerRegistry listeners = ((ServiceEventListener) server).controller.listenerSet;
                NavigationEventListener listener = listeners == null ? null : listeners.dataListener;
                if (listener != null) {
                    listener.onReroute();
                }
            }
        });
    }

}
