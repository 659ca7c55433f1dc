package app.map.overlay3;

import app.map.control2.MapController;

/**
 * Viewport listener bound to its owner layer; it adds no handling of its own.
 */
public final class ZoneListener implements MapController.ViewportListener {
    public final ZoneLayer owner;

    public ZoneListener(ZoneLayer owner) {
        this.owner = owner;
    }

}
