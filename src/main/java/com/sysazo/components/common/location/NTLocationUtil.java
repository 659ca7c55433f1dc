package com.sysazo.components.common.location;

import java.util.Calendar;
import java.util.List;

/**
 * Datum conversion, distances and day/night for locations.
 */
public final class NTLocationUtil {

    /** Whether the sun is up at a place and time. */
    public enum DayNightMode {
        DAY,
        NIGHT
    }

    private NTLocationUtil() {
    }

    /** Converts a Tokyo-datum location to WGS84 (the usual polynomial approximation for Japan). */
    public static NTGeoLocation changedLocationWGS(NTGeoLocation location) {
        if (location == null || !location.existValue()) {
            return new NTGeoLocation();
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        double wgsLat = lat - 0.00010695 * lat + 0.000017464 * lon + 0.0046017;
        double wgsLon = lon - 0.000046038 * lat - 0.000083043 * lon + 0.010040;
        return new NTGeoLocation(wgsLat, wgsLon);
    }

    /** Converts a WGS84 location to the Tokyo datum (the inverse of changedLocationWGS). */
    public static NTGeoLocation changedLocationTokyo(NTGeoLocation location) {
        if (location == null || !location.existValue()) {
            return new NTGeoLocation();
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        double tokyoLat = lat + 0.00010696 * lat - 0.000017467 * lon - 0.0046020;
        double tokyoLon = lon + 0.000046047 * lat + 0.000083049 * lon - 0.010041;
        return new NTGeoLocation(tokyoLat, tokyoLon);
    }

    /** Distance in whole metres. */
    public static int getDistance(NTGeoLocation from, NTGeoLocation to) {
        return (int) NTGeoCalculate.getDistance(from, to);
    }

    /**
     * The point of the polyline through the given locations that lies nearest to the location
     * (measured on a local flat projection).
     */
    public static NTGeoLocation calcNearestLocation(NTGeoLocation location, List<NTGeoLocation> line) {
        if (line == null || line.isEmpty()) {
            return new NTGeoLocation();
        }
        if (line.size() == 1) {
            return new NTGeoLocation(line.get(0));
        }
        double scaleX = Math.cos(Math.toRadians(location.getLatitude()));
        double px = location.x * scaleX;
        double py = location.y;
        double bestDistance = Double.MAX_VALUE;
        double bestX = line.get(0).x;
        double bestY = line.get(0).y;
        for (int i = 0; i + 1 < line.size(); i++) {
            NTGeoLocation a = line.get(i);
            NTGeoLocation b = line.get(i + 1);
            double ax = a.x * scaleX;
            double ay = a.y;
            double dx = b.x * scaleX - ax;
            double dy = b.y - ay;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double cx = ax + t * dx;
            double cy = ay + t * dy;
            double d = (px - cx) * (px - cx) + (py - cy) * (py - cy);
            if (d < bestDistance) {
                bestDistance = d;
                bestX = cx / scaleX;
                bestY = cy;
            }
        }
        return new NTGeoLocation((int) Math.round(bestY), (int) Math.round(bestX));
    }

    /**
     * DAY while the sun stands above the horizon (refraction included) at the given place and at
     * the instant of the calendar, NIGHT otherwise.
     */
    public static DayNightMode getMode(double latitude, double longitude, Calendar calendar) {
        double dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        long millisUtc = calendar.getTimeInMillis();
        double hoursUtc = (millisUtc % 86400000L) / 3600000.0;
        double gamma = 2 * Math.PI / 365 * (dayOfYear - 1 + (hoursUtc - 12) / 24);
        double declination = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma)
                - 0.006758 * Math.cos(2 * gamma) + 0.000907 * Math.sin(2 * gamma)
                - 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
        double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double solarMinutes = hoursUtc * 60 + equationOfTime + 4 * longitude;
        double hourAngle = Math.toRadians(solarMinutes / 4 - 180);
        double lat = Math.toRadians(latitude);
        double sinElevation = Math.sin(lat) * Math.sin(declination)
                + Math.cos(lat) * Math.cos(declination) * Math.cos(hourAngle);
        return sinElevation > Math.sin(Math.toRadians(-0.833)) ? DayNightMode.DAY : DayNightMode.NIGHT;
    }
}
