package app.map.listener;

/**
 * Callback for the route features of the map (MapSetup.Callbacks.routeFeatureCallBack, read by
 * RouteSetLayer); the map calls nothing on it yet.
 */
public interface RouteFeatureListener {
}
