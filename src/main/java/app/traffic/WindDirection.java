package app.traffic;

/**
 * Wind directions; UNKNOWN for no data.
 */
public enum WindDirection {
    UNKNOWN
}
