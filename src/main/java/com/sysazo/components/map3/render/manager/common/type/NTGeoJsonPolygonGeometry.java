package com.sysazo.components.map3.render.manager.common.type;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A GeoJSON Polygon: a list of linear rings, the first the outer boundary, each a list of
 * [longitude, latitude] positions.
 */
public class NTGeoJsonPolygonGeometry extends NTAbstractGeoJsonGeometry {

    @SerializedName("coordinates")
    private List<List<List<Double>>> mCoordinates;

    /** The outer ring as locations; positions that make no location are left out. */
    public List<NTGeoLocation> getLocationList() {
        List<NTGeoLocation> locationList = new ArrayList<>();
        if (mCoordinates == null || mCoordinates.isEmpty() || mCoordinates.get(0) == null) {
            return locationList;
        }
        for (List<Double> coordinate : mCoordinates.get(0)) {
            NTGeoLocation location = NTAbstractGeoJsonRoot.createGeoLocation(coordinate);
            if (location != null) {
                locationList.add(location);
            }
        }
        return locationList;
    }
}
