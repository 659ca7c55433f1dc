package app.traffic;

/**
 * Which roads the traffic lines are shown for.
 */
public enum OrbisChangeImageButton {
    NONE,
    VICS,
    PROBE,
    ALL
}
