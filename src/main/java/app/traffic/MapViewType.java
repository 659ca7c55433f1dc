package app.traffic;

/**
 * The kind of view the map is drawn on.
 */
public enum MapViewType {
    SURFACE
}
