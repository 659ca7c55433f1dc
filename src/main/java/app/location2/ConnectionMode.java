package app.location2;

/**
 * How the navigation service reaches its data. LibraContextFactory always builds the context
 * ONLINE, whatever the navigation context reports.
 */
public enum ConnectionMode {
    ONLINE,
    /** Online with offline sections searched again online (OnRouteGuidanceState). */
    HYBRID
}
