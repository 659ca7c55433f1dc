/*
 * MultiPoint geometry that converts each coordinate array into an NTGeoLocation, keeping the input
 * order.
 */
package com.sysazo.components.map3.render.manager.common.type;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NTMultiPointmGeometry extends NTAbstractGeoJsonGeometry {

    @SerializedName("coordinates")
    private List<List<Double>> mCoordinates;

    public List<NTGeoLocation> getLocationList() {

        // Each call returns a new list, so changes made by a caller do not affect later calls.
        List<NTGeoLocation> locationList = new ArrayList<>();

        if (mCoordinates == null || mCoordinates.isEmpty()) {
            return locationList;
        }

        for (List<Double> coordinate : mCoordinates) {
            NTGeoLocation geoLocation = NTAbstractGeoJsonRoot.createGeoLocation(coordinate);
            // Invalid positions, meaning those with fewer than two values, are dropped without an
            // error.
            if (geoLocation != null) {
                locationList.add(geoLocation);
            }
        }

        return locationList;
    }
}
