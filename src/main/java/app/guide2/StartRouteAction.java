/*
 * Posted by GuidanceState.startGuidance, which RouteGuidanceState runs from both startGuidance and
 * onSetIndexWithRoute; the context is marked not ready right after posting.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.location2.RoadType;

/**
 * Forwards a road type to the listener's {@code onStart()}.
 */
public final class StartRouteAction implements LibraContext.NotificationDriverCallback {

    public final RoadType roadType;

    public StartRouteAction(RoadType roadType) {
        this.roadType = roadType;
    }


    @Override
    public final void onNotificationDriverReady(NotificationDriver listener) {
        listener.onStart(roadType);
    }
}
