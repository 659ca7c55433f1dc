/*
 * Gson fills the two fields from the GeoJSON keys "geometry" and "properties", and the getters
 * return them as read. A key that is absent leaves its field null. NTTrafficCongestionTypeAdapter
 * picks this class for MultiLineString features.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse;

import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTMultiLineStringGeometry;

import com.google.gson.annotations.SerializedName;

/**
 * A congestion section: its lines and its congestion properties.
 */
public class NTTrafficCongestionMultiLineStringFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("geometry")
    private NTMultiLineStringGeometry mMultiLineStringGeometry;

    @SerializedName("properties")
    private NTTrafficCongestionProperty mTrafficCongestionProperty;

    public NTMultiLineStringGeometry getMultiLineStringGeometry() {
        return mMultiLineStringGeometry;
    }

    public NTTrafficCongestionProperty getTrafficCongestionProperty() {
        return mTrafficCongestionProperty;
    }
}
