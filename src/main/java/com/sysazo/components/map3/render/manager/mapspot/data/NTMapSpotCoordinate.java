/*
 * Holds a latitude and longitude that Gson reads from "lat" and "lon", and turns them into an
 * NTGeoLocation according to a separately set coordinate unit.
 */
package com.sysazo.components.map3.render.manager.mapspot.data;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

import app.traffic.ValueUnit;

import com.google.gson.annotations.SerializedName;

public class NTMapSpotCoordinate implements Serializable {

    /** 緯度 */
    @SerializedName("lat")
    private double mLat;
    /** 経度 */
    @SerializedName("lon")
    private double mLon;
    /** 座標単位 */
    private ValueUnit mCoordUnit;

    public void setCoordUnit(final ValueUnit coordUnit) {
        mCoordUnit = coordUnit;
    }

    public NTGeoLocation toGeoLocation() {
        // setCoordUnit must be called first, because a null unit makes this switch throw
        // NullPointerException. WORLD values are truncated to int, and any other unit gives null.
        switch (mCoordUnit) {
            case DEGREE:
                return new NTGeoLocation(mLat, mLon);
            case WORLD:
                return new NTGeoLocation((int) mLat, (int) mLon);
            default:
                return null;
        }
    }
}
