/*
 * Notification callback that carries a road type and an index, and passes both to the driver's
 * onProgress once the driver is ready; it carries the same values as SetIndexAction.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.location2.RoadType;

public final class IndexAction implements LibraContext.NotificationDriverCallback {

    public final RoadType roadType;
    public final int index;

    public IndexAction(RoadType roadType, int index) {
        this.roadType = roadType;
        this.index = index;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver listener) {
        listener.onProgress(roadType, index);
    }
}
