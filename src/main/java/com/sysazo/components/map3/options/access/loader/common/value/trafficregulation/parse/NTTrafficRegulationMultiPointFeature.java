/*
 * Gson fills the points from "geometry" and the regulation property from "properties", leaving
 * either null when its key is absent. NTTrafficRegulationMainInfo.create picks this class for
 * MultiPoint features, so points and sections share one property type.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse;

import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTMultiPointmGeometry;

import com.google.gson.annotations.SerializedName;

/**
 * Regulation points (where its icons stand) with the regulation properties.
 */
public class NTTrafficRegulationMultiPointFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("geometry")
    private NTMultiPointmGeometry mMultiPointmGeometry;

    @SerializedName("properties")
    private NTTrafficRegulationProperty mTrafficRegulationProperty;

    public NTMultiPointmGeometry getMultiPointmGeometry() {
        return mMultiPointmGeometry;
    }

    public NTTrafficRegulationProperty getTrafficRegulationProperty() {
        return mTrafficRegulationProperty;
    }
}
