package app.location2;

/**
 * The route-match status of the running guidance: NON while not navigating, OFF_ROUTE when the
 * vehicle left the route (RouteGuideHandler then asks for a reroute).
 */
public enum GuidanceMode {
    NON,
    OFF_ROUTE
}
