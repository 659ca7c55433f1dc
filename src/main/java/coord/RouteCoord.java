package coord;

/**
 * One coordinate of a route's shape, as listed by the route results' getRouteCoordList().
 */
public class RouteCoord {
}
