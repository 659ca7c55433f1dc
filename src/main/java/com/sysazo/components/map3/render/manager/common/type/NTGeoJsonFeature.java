/*
 * A concrete GeoJSON feature that keeps the "properties" object as Gson reads it. The setter lets
 * callers replace it, and subclasses add a typed geometry.
 */
package com.sysazo.components.map3.render.manager.common.type;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class NTGeoJsonFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("properties")
    private JsonObject mProperties;

    public JsonObject getProperties() {
        return mProperties;
    }

    public void setProperties(JsonObject properties) {
        mProperties = properties;
    }
}
