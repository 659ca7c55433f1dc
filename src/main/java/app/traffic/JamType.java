package app.traffic;

/**
 * Traffic congestion levels of a road section.
 */
public enum JamType {
    UNKNOWN,
    FINE,
    NORMAL,
    DAMPED,
    MINOR,
    CONGESTION,
    JAM,
    SEVERE,
    SUPER_CONGESTION
}
