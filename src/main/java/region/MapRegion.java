package region;

import com.sysazo.components.common.location.NTCoordinateSpan;
import com.sysazo.components.common.location.NTGeoLocation;

/**
 * A map area given by its center and its span (milliseconds of arc: x longitude, y latitude).
 */
public class MapRegion {

    public enum RegionCorner {
        CORNER_NORTH_WEST,
        CORNER_NORTH_EAST,
        CORNER_SOUTH_WEST,
        CORNER_SOUTH_EAST
    }

    public NTGeoLocation center = new NTGeoLocation();

    public NTCoordinateSpan span = new NTCoordinateSpan(0, 0);

    public MapRegion() {
    }

    public MapRegion(MapRegion other) {
        center = new NTGeoLocation(other.center);
        span = new NTCoordinateSpan(other.span.x, other.span.y);
    }

    /** Writes the given corner into out: half the span away from the center on each axis. */
    public void getCornerLocation(RegionCorner corner, NTGeoLocation out) {
        int halfLat = span.y / 2;
        int halfLon = span.x / 2;
        boolean north = corner == RegionCorner.CORNER_NORTH_WEST || corner == RegionCorner.CORNER_NORTH_EAST;
        boolean west = corner == RegionCorner.CORNER_NORTH_WEST || corner == RegionCorner.CORNER_SOUTH_WEST;
        out.set(center.getLatitudeMillSec() + (north ? halfLat : -halfLat),
                center.getLongitudeMillSec() + (west ? -halfLon : halfLon));
    }
}
