package app.render2;

/** The events that the map's GL context hands to its managers: a palette file changed, the routes changed. */
public enum GLEvent {
    PALETTE,
    ROUTE
}
