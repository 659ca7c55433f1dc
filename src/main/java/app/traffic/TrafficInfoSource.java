package app.traffic;

/**
 * The source of traffic information.
 */
public enum TrafficInfoSource {
    PROBE,
    VICS
}
