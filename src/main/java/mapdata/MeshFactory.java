package mapdata;

/**
 * Where the traffic lines are drawn: above or below the route line.
 */
public enum MeshFactory {
    OVER_ROUTE_LAYER,
    UNDER_ROUTE_LAYER
}
