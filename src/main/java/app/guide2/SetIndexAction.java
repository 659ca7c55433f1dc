/*
 * Posted by GuidanceState.onSetIndexWithRoute, which then marks the context not ready; the values
 * reach the listener only once the driver is ready.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.location2.RoadType;

/**
 * Forwards a road type and index to the listener's {@code onProgress()}.
 */
public final class SetIndexAction implements LibraContext.NotificationDriverCallback {

    public final RoadType roadType;
    public final int index;

    public SetIndexAction(RoadType roadType, int index) {
        this.roadType = roadType;
        this.index = index;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver listener) {
        listener.onProgress(
                roadType,
                index
        );
    }
}
