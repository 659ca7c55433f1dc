package coord;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * One coordinate of a route's shape, as listed by the route results' getRouteCoordList(): its
 * position and its altitude.
 */
public class RouteCoord {
    public NTGeoLocation location;
    public int altitude;
}
