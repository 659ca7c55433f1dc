package app.traffic;

/**
 * The kind of base map.
 */
public enum MapMode3 {
    NORMAL,
    SATELLITE
}
