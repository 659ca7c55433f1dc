package com.sysazo.components.common.location;

/**
 * Distances between two locations on the earth's surface.
 */
public final class NTGeoCalculate {

    private static final double EARTH_RADIUS_M = 6378137.0;

    private NTGeoCalculate() {
    }

    /** The result of a calculation between two locations. */
    public static final class Result {
        /** Metres; Double.MAX_VALUE when either location is missing. */
        public final double distance;

        Result(double distance) {
            this.distance = distance;
        }
    }

    public static Result calculateBetweenTwoLocations(NTGeoLocation from, NTGeoLocation to) {
        if (from == null || to == null || !from.existValue() || !to.existValue()) {
            return new Result(Double.MAX_VALUE);
        }
        return new Result(getDistance(from, to));
    }

    /** Great-circle distance in metres (haversine). */
    public static double getDistance(NTGeoLocation from, NTGeoLocation to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
