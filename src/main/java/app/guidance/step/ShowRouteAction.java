/*
 * Requests a road-type change from the positioning provider. execute refuses walking and cycling
 * modes, a provider whose roadChanged is false and an already-ready context, and stores an error
 * code for each. Otherwise it stores the request's result as the ready flag. enter posts
 * onProgress with the road type and the current errorCode.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.NotificationDriver;
import app.location2.RoadType;
import app.location2.TravelMode;

public final class ShowRouteAction implements GuidanceAction {

    public final RoadType route;

    /**
     * Starts at 9999 and is not reset on success; refusals set 1016, 1000 or 1004, in the order of
     * the checks.
     */
    public int errorCode = 9999;

    public ShowRouteAction(RoadType route) {
        this.route = route;
    }

    @Override
    public final boolean execute(LibraContext controller) {
        TravelMode mode = controller.getDisplayInfo();
        if (mode == TravelMode.WALK || mode == TravelMode.BICYCLE) {
            errorCode = 1016;
            return false;
        }
        if (!controller.getPositioningHandler().roadChanged) {
            errorCode = 1000;
            return false;
        }
        if (controller.isReady()) {
            errorCode = 1004;
            return false;
        }
        controller.setReady(controller.getPositioningHandler().requestRoadChange(route));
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
            public final void onNotificationDriverReady(NotificationDriver listener) {
                listener.onProgress(route, errorCode);
            }
        });
    }

}
