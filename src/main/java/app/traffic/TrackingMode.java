package app.traffic;

/**
 * How the map follows the current position: not at all, following, following with north up, following with heading up.
 */
public enum TrackingMode {
    NONE,
    FOLLOW,
    FOLLOW_HEADINGUP,
    FOLLOW_NORTHING
}
