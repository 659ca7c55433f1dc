package com.sysazo.components.map3.render.manager.common.type;

import rf.b_2;

/**
 * Built for MultiPoint geometry. Its geometry member maps to NTMultiPointmGeometry.
 */
public class NTGeoJsonMultiPointFeature extends NTGeoJsonFeature {

    @b_2("geometry")
    private NTMultiPointmGeometry mMultiPointGeometry;

    public NTMultiPointmGeometry getMultiPointmGeometry() {
        return mMultiPointGeometry;
    }
}
