/*
 * Starts a GPS log session through the context's GPS log handler. execute checks that the handler
 * exists, is bound and is not already logging, and stores an error code for each refusal.
 * Otherwise it marks the controller bound, turns on uploader recording and starts its timer. enter
 * posts a callback that passes errorCode to the status listener, using whatever value the field
 * holds when that callback runs.
 */
package app.guidance.step;

import com.sysazo.components.jaltator.NTGPSLogService;
import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.NotificationDriver;
import app.location2.GpsLogController;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationStatusListener;
import jaltator.sender.JaltatorUploader;

/**
 * Defines the action for starting GPS logger session.
 */
public final class GpsLogStartAction implements GuidanceAction {

    /**
     * Starts at 0 and is written only on refusal: 1016 with no handler, 1015 when unbound, 1004
     * when already bound. A successful run keeps the previous value.
     */
    public int errorCode;

    @Override
    public final boolean execute(LibraContext controller) {
        if (controller.getGpsLogHandler() == null) {
            errorCode = 1016;
            return false;
        }
        if (!controller.getGpsLogHandler().isBound()) {
            errorCode = 1015;
            return false;
        }
        final GpsLogController gpsLogController = controller.getGpsLogHandler();
        // isBound() is already known to be true here, so this refusal depends only on the bound
        // field, which marks an active session.
        if (gpsLogController.isBound() && gpsLogController.bound) {
            errorCode = 1004;
            return false;
        }
        GpsLogController logController = controller.getGpsLogHandler();
        if (logController.isBound()) {
            // A successful start discards any pendingRequest left on the controller.
            if (logController.pendingRequest != null) {
                logController.pendingRequest = null;
            }
            // The uploader is started at most once. uploader.recording guards repeats, and startTimer()
            // is skipped while it is already running.
            if (!logController.bound) {
                logController.bound = true;
                NTGPSLogService logService = logController.gpsLogService;
                JaltatorUploader uploader = logService.logWriter;
                if (!uploader.recording) {
                    uploader.recording = true;
                    if (!uploader.isRunning()) {
                        logService.logWriter.startTimer();
                    }
                }
            }
        }
        controller.postNotification(new GpsLogStartCallback());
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
                NaviServiceController.ListenerRegistry listeners = ((ServiceEventListener) server).controller.listenerSet;
                NavigationStatusListener listener = listeners == null ? null : listeners.statusCallback;
                if (listener != null) {
                    listener.onProgressUpdate(errorCode);
                }
            }
        });
    }
}
