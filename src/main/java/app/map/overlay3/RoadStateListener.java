package app.map.overlay3;

import app.map.control2.MapController;

/**
 * Camera listener bound to its owner overlay; it adds no handling of its own.
 */
public final class RoadStateListener implements MapController.CameraListener {
    public final WeatherOverlay owner;

    public RoadStateListener(WeatherOverlay owner) {
        this.owner = owner;
    }
}
