package app.map.overlay3;

import app.map.control2.MapController;

/**
 * Viewport listener bound to its owner layer, the map control layer whose event listener MapView
 * resets on layout; it adds no handling of its own.
 */
public final class ZoneListener implements MapController.ViewportListener {
    public final app.map.overlay3.MapController owner;

    public ZoneListener(app.map.overlay3.MapController owner) {
        this.owner = owner;
    }

}
