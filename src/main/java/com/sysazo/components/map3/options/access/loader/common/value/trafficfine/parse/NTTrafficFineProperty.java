package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The properties of a fine traffic information feature.
 */
public class NTTrafficFineProperty {

    @SerializedName("road_type")
    private int mRoadType;

    public int getRoadType() {
        return mRoadType;
    }
}
