/*
 * A feature for MultiPoint geometry, in which Gson binds the "geometry" member to an
 * NTMultiPointmGeometry.
 */
package com.sysazo.components.map3.render.manager.common.type;

import com.google.gson.annotations.SerializedName;

public class NTGeoJsonMultiPointFeature extends NTGeoJsonFeature {

    @SerializedName("geometry")
    private NTMultiPointmGeometry mMultiPointGeometry;

    public NTMultiPointmGeometry getMultiPointmGeometry() {
        return mMultiPointGeometry;
    }
}
