package app.map.overlay3;

import app.map.control2.MapController;

/**
 * Touch listener bound to its owner overlay; it adds no handling of its own.
 */
public final class RouteStateListener implements MapController.TouchListener {

    public final WeatherOverlay owner;

    public RouteStateListener(WeatherOverlay owner) {
        this.owner = owner;
    }
}
