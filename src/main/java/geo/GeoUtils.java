/*
 * Static map-geometry helpers: converting points between the Tokyo and WGS84 datums, deriving a
 * centre and span or a bounding rectangle from a list of locations, turning a zoom level and tile
 * size into ground resolution, and range-checking a location. The methods share no state;
 * convertList delegates each element to convertLocation, and degreesPerPixel builds on
 * metersPerPixel.
 */
package geo;

import android.content.Context;

import com.sysazo.components.common.location.NTCoordinateSpan;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.common.location.NTLocationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import region.MapRegion;

public final class GeoUtils {
    public static List<NTGeoLocation> convertList(List<NTGeoLocation> locations, NTDatum from, NTDatum to) {
        // When the datums match, the caller's own list is returned, not a copy, so edits to the
        // result also change the input.
        if (from == to) {
            return locations;
        } else {
            ArrayList converted = new ArrayList();
            Iterator iterator = locations.iterator();

            while (iterator.hasNext()) {
                NTGeoLocation location = (NTGeoLocation) iterator.next();
                NTGeoLocation convertedLocation = convertLocation(location, from, to);
                converted.add(convertedLocation);
            }

            return converted;
        }
    }

    public static NTGeoLocation convertLocation(NTGeoLocation location, NTDatum from, NTDatum to) {
        if (from == to) {
            return location;
        } else {
            NTDatum tokyo = NTDatum.TOKYO;
            if (from == tokyo && to == NTDatum.WGS84) {
                return NTLocationUtil.changedLocationWGS(location);
            } else {
                // Any datum pair other than Tokyo to WGS84 or the reverse yields a fresh default
                // NTGeoLocation instead of the input point.
                return from == NTDatum.WGS84 && to == tokyo ? NTLocationUtil.changedLocationTokyo(location) : new NTGeoLocation();
            }
        }
    }

    public static MapRegion getCenterAndSpan(List<NTGeoLocation> locations) {
        // A null or empty list gives null.
        if (locations != null && 0 != locations.size()) {
            double maxLat = 0.0D;
            double maxLon = 0.0D;
            double minLat = 0.0D;
            double minLon = 0.0D;
            // The first point seeds both min and max, so the zero initial values never take part
            // in the comparisons.
            boolean first = true;
            Iterator iterator = locations.iterator();

            while (iterator.hasNext()) {
                NTGeoLocation location = (NTGeoLocation) iterator.next();
                if (first) {
                    minLat = location.getLatitude();
                    minLon = location.getLongitude();
                    maxLon = minLon;
                    maxLat = minLat;
                    first = false;
                } else {
                    if (location.getLatitude() < minLat) {
                        minLat = location.getLatitude();
                    }

                    if (location.getLatitude() > maxLat) {
                        maxLat = location.getLatitude();
                    }

                    if (location.getLongitude() < minLon) {
                        minLon = location.getLongitude();
                    }

                    if (location.getLongitude() > maxLon) {
                        maxLon = location.getLongitude();
                    }
                }
            }

            double latSpan = maxLat - minLat;
            double lonSpan = maxLon - minLon;
            MapRegion region = new MapRegion();
            region.center = new NTGeoLocation();
            region.span = new NTCoordinateSpan(-1, -1);
            // The centre is the midpoint of the extremes; latitudes 35 and 36 give a centre
            // latitude of 35.5.
            region.center.set((maxLat + minLat) / 2.0D, (maxLon + minLon) / 2.0D);
            if ((double) -1.0F == latSpan || (double) -1.0F == lonSpan) {
                region.span.x = -1;
                region.span.y = -1;
            }

            if ((double) -1.0F != latSpan && (double) -1.0F != lonSpan) {
                // Spans are stored in milliseconds of arc.
                NTCoordinateSpan span = region.span;
                // Degrees are multiplied by 3,600,000 and truncated by intValue, so a 0.01 degree
                // span becomes 36000; a single location gives spans of 0.
                span.x = Double.valueOf(lonSpan * 3600000.0D).intValue();
                span = region.span;
                span.y = Double.valueOf(latSpan * 3600000.0D).intValue();
            }

            return region;
        } else {
            return null;
        }
    }

    /**
     * The rectangle that bounds the locations (south-west to north-east corner), or null for an
     * empty list.
     */
    public static NTGeoRect calcMapRegion(List<NTGeoLocation> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }
        // Starting from the int extremes means the first location replaces all four bounds.
        int minLat = Integer.MAX_VALUE;
        int minLon = Integer.MAX_VALUE;
        int maxLat = Integer.MIN_VALUE;
        int maxLon = Integer.MIN_VALUE;
        for (NTGeoLocation location : locations) {
            minLat = Math.min(minLat, location.getLatitudeMillSec());
            minLon = Math.min(minLon, location.getLongitudeMillSec());
            maxLat = Math.max(maxLat, location.getLatitudeMillSec());
            maxLon = Math.max(maxLon, location.getLongitudeMillSec());
        }
        // The corners are built from the millisecond-of-arc values read above: minimum latitude
        // and longitude first, then the maximums.
        return new NTGeoRect(new NTGeoLocation(minLat, minLon), new NTGeoLocation(maxLat, maxLon));
    }

    public static double degreesPerPixel(float zoomLevel, float tileSize, NTGeoLocation location) {
        // 111319.4888... is 40075016 / 360, the metres in one degree along the equator, so the
        // result is metres per pixel expressed in degrees.
        return (double) metersPerPixel(zoomLevel, tileSize, location) / 111319.48888888888D;
    }

    public static float metersPerPixel(float zoomLevel, float tileSize, NTGeoLocation location) {
        // Equator length divided by the world's pixel width at this zoom, scaled by latitude.
        double meters = 4.0075016E7F / tileSize / ((zoomLevel % 1.0D + 1.0D) * Math.pow(2.0D, (double) ((int) zoomLevel)));
        // Multiplying by cos(latitude) shrinks the value toward the poles, and abs keeps it
        // non-negative.
        return (float) Math.abs(Math.cos(Math.toRadians(location.getLatitude())) * meters);
    }

    public static int getTileSize(Context context) {
        // Scales the 256-pixel base tile by display density and truncates, so density 2.75 gives
        // 704.
        return (int) (context.getResources().getDisplayMetrics().density * 256.0F);
    }

    public static boolean isValidLocation(NTGeoLocation location) {
        if (location == null) {
            return false;
        } else {
            // Both bounds are inclusive: latitude must lie in [-90, 90] and longitude in [-180,
            // 180].
            return location.getLatitude() < -90.0D ? false : (90.0D < location.getLatitude() ? false : (location.getLongitude() < -180.0D ? false : 180.0D >= location.getLongitude()));
        }
    }
}
