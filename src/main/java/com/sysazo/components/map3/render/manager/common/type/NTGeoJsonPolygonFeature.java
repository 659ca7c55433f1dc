package com.sysazo.components.map3.render.manager.common.type;

import com.google.gson.annotations.SerializedName;

/**
 * Built for Polygon geometry. Its geometry member maps to NTGeoJsonPolygonGeometry.
 */
public class NTGeoJsonPolygonFeature extends NTGeoJsonFeature {

    @SerializedName("geometry")
    private NTGeoJsonPolygonGeometry mPolygonGeometry;

    public NTGeoJsonPolygonGeometry getPolygonGeometry() {
        return mPolygonGeometry;
    }
}
