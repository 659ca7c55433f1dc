/*
 * Base for GeoJSON features that Gson deserializes, holding the feature's "type" and "id" members
 * as read-only strings.
 */
package com.sysazo.components.map3.render.manager.common.type;

import com.google.gson.annotations.SerializedName;

public abstract class NTAbstractGeoJsonFeature {

    @SerializedName("type")
    private String mType;

    @SerializedName("id")
    private String mId;

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }
}
