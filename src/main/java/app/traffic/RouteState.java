package app.traffic;

/**
 * Whether an object lies along the route shown.
 */
public enum RouteState {
    DEFAULT,
    ALONG_ROUTE,
    OFF_ROUTE
}
