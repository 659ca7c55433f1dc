package app.traffic;

/**
 * Wind directions; UNKNOWN for no data.
 */
public enum WindDirection {
    UNKNOWN;

    /** The direction number that the arrow grid gives for it. */
    public final int gridNumber = ordinal();
}
