/*
 * Maps a top-level GeoJSON object as Gson reads it: type, bbox, properties and the feature list.
 * Its static helpers turn a GeoJSON position, ordered longitude then latitude, into an
 * NTGeoLocation, and the geometry classes use them too. getBoundingBox builds an NTGeoRect from
 * the first four bbox numbers.
 */
package com.sysazo.components.map3.render.manager.common.type;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.List;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class NTAbstractGeoJsonRoot {

    /**
     * Coordinates with a larger magnitude than these limits are handled as integral values instead
     * of degrees.
     */
    private static final double MAX_LONGITUDE_DECIMAL_DEGREES = 360;
    private static final double MAX_LATITUDE_DECIMAL_DEGREES = 180;

    @SerializedName("type")
    private String mType;

    @SerializedName("bbox")
    private List<Double> mBoundingBox;

    @SerializedName("properties")
    private JsonObject mProperties;

    @SerializedName("features")
    private List<NTAbstractGeoJsonFeature> mGeoJsonFeatureList;

    public static NTGeoLocation createGeoLocation(List<Double> coordinate) {

        // Positions with fewer than two numbers give null, and any numbers after the second are
        // ignored.
        if (coordinate == null || coordinate.isEmpty() || coordinate.size() < 2) {
            return null;
        }

        // GeoJSON puts longitude first, so index 1 is the latitude.
        return createGeoLocation(coordinate.get(1), coordinate.get(0));
    }

    public static NTGeoLocation createGeoLocation(double latitude, double longitude) {

        // If either value is out of range, both values switch to the int form. For example, (35.6,
        // 139.7) stays double, but a latitude of 128000000 sends both values to the int
        // constructor.
        boolean isIntegralCoordinate = Math.abs(latitude) > MAX_LATITUDE_DECIMAL_DEGREES
                || Math.abs(longitude) > MAX_LONGITUDE_DECIMAL_DEGREES;

        if (isIntegralCoordinate) {
            // The casts drop any fractional part.
            return new NTGeoLocation((int) latitude, (int) longitude);
        }

        return new NTGeoLocation(latitude, longitude);
    }

    public NTGeoRect getBoundingBox() {

        if (mBoundingBox == null || mBoundingBox.isEmpty() || mBoundingBox.size() < 4) {
            return null;
        }

        // With GeoJSON bbox order [west, south, east, north], the first corner is (south, west)
        // and the second is (north, east).
        final NTGeoLocation west = createGeoLocation(mBoundingBox.get(1), mBoundingBox.get(0));
        final NTGeoLocation es = createGeoLocation(mBoundingBox.get(3), mBoundingBox.get(2));

        return new NTGeoRect(west, es);
    }

    public List<NTAbstractGeoJsonFeature> getGeoJsonFeatureList() {
        return mGeoJsonFeatureList;
    }

    public JsonObject getProperties() {
        return mProperties;
    }

    public String getType() {
        return mType;
    }
}
