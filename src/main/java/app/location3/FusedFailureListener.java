/*
 * Handles a failed fused location request. If the source still holds a listener, it tells the
 * controller's current sensor provider that the request failed, then stops the source, which
 * removes the updates and clears the listener.
 */
package app.location3;

import com.google.android.gms.tasks.OnFailureListener;
import com.sysazo.components.positioning2.location.SensorLocationProvider;

public final class FusedFailureListener implements OnFailureListener {
    public final FusedLocationSource source;

    @Override
    public final void onFailure(Exception exception) {
        // A null listener means the source was already stopped, so a late failure is ignored.
        FusedLocationSource.UpdateTarget updateTarget = source.listener;
        if (updateTarget != null) {
            LocationController.LocationUpdateListener updateListener = (LocationController.LocationUpdateListener) updateTarget;
            LocationController controller = updateListener.controller;
            SensorLocationProvider target = controller.target;
            if (target != null) {
                while (true) {
                    SensorLocationProvider sensorProvider = target;
                    sensorProvider.callback.onRequestFailed();
                    break;
                }
            }
            source.stop();
        }

    }

    public FusedFailureListener(final FusedLocationSource param) {
        this.source = param;
    }
}
