/*
 * Base for GeoJSON geometry objects; Gson fills the "type" member, and subclasses add the
 * coordinates.
 */
package com.sysazo.components.map3.render.manager.common.type;

import com.google.gson.annotations.SerializedName;

public abstract class NTAbstractGeoJsonGeometry {

    @SerializedName("type")
    private String mType;

    public String getType() {
        return mType;
    }
}
