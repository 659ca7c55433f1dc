package app.gesture;

import app.map.control2.MapController;

/// Interface for a class that provides a map for external use.<br>
/// For example, it is a MapContainer which is used as a map and as a Layout.<br>
public interface MapHolder {
    /**
     * May return null. MapContainer does so while no map view is set.
     */
    public MapController getMap();
}
