package app.traffic;

/**
 * Time slots of the UV layer.
 */
public enum UvRaysTime {
    NONE
}
