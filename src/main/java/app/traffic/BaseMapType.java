package app.traffic;

/**
 * The kind of base map.
 */
public enum BaseMapType {
    NORMAL,
    SATELLITE
}
