package com.sysazo.components.map3.render.manager.common.type;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A GeoJSON MultiLineString: a list of lines, each a list of [longitude, latitude] positions.
 */
public class NTMultiLineStringGeometry extends NTAbstractGeoJsonGeometry {

    @SerializedName("coordinates")
    private List<List<List<Double>>> mCoordinates;

    /** Each line as locations; positions that make no location are left out. */
    public List<List<NTGeoLocation>> getLocationsList() {
        List<List<NTGeoLocation>> locationsList = new ArrayList<>();
        if (mCoordinates == null) {
            return locationsList;
        }
        for (List<List<Double>> line : mCoordinates) {
            List<NTGeoLocation> locations = new ArrayList<>();
            for (List<Double> coordinate : line) {
                NTGeoLocation location = NTAbstractGeoJsonRoot.createGeoLocation(coordinate);
                if (location != null) {
                    locations.add(location);
                }
            }
            locationsList.add(locations);
        }
        return locationsList;
    }

    /** Each line flattened as the line builders take it: longitude, latitude, longitude, ... */
    public List<List<Double>> getRawLocationList() {
        List<List<Double>> rawList = new ArrayList<>();
        if (mCoordinates == null) {
            return rawList;
        }
        for (List<List<Double>> line : mCoordinates) {
            List<Double> raw = new ArrayList<>();
            for (List<Double> coordinate : line) {
                if (coordinate != null && coordinate.size() >= 2) {
                    raw.add(coordinate.get(0));
                    raw.add(coordinate.get(1));
                }
            }
            rawList.add(raw);
        }
        return rawList;
    }
}
