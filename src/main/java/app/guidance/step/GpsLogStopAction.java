/*
 * Stops an active GPS log session. execute returns false unless the handler exists, is bound and
 * has its bound flag set; otherwise it calls stopLogging() and posts a callback that calls
 * onProgressStart. enter posts one that calls onComplete.
 */
package app.guidance.step;

import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.GpsLogController;

/**
 * Defines the action for stopping GPS logger session.
 */
public final class GpsLogStopAction implements GuidanceAction {

    @Override
    public final boolean execute(LibraContext controller) {
        if (controller.getGpsLogHandler() == null) {
            return false;
        }
        GpsLogController gpsLogController = controller.getGpsLogHandler();
        // Both isBound() and the bound field must be true.
        if (!gpsLogController.isBound() || !gpsLogController.bound) {
            return false;
        }
        controller.getGpsLogHandler().stopLogging();
        controller.postNotification(new GpsLogStopCallback());
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        controller.postNotification(new GpsLogStopEnterCallback());
    }
}
