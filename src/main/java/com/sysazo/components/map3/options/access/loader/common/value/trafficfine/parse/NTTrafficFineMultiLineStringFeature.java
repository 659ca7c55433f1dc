/*
 * Gson reads the "geometry" key into the MultiLineString geometry and the "properties" key into
 * the fine property. Either stays null when its key is absent, and the getters return both fields
 * as read.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTMultiLineStringGeometry;

/**
 * A fine traffic information feature: its lines and its properties.
 */
public class NTTrafficFineMultiLineStringFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("geometry")
    private NTMultiLineStringGeometry mMultiLineStringGeometry;

    @SerializedName("properties")
    private NTTrafficFineProperty mTrafficFineProperty;

    public NTMultiLineStringGeometry getMultiLineStringGeometry() {
        return mMultiLineStringGeometry;
    }

    public NTTrafficFineProperty getTrafficFineProperty() {
        return mTrafficFineProperty;
    }
}
