package com.sysazo.components.map3.render.manager.common.type;

import rf.b_2;

/**
 * Built for MultiLineString geometry. Its geometry member maps to NTMultiLineStringGeometry.
 */
public class NTGeoJsonMultiLineFeature extends NTGeoJsonFeature {

    @b_2("geometry")
    private NTMultiLineStringGeometry mMultiLineStringGeometry;

    public NTMultiLineStringGeometry getMultiLineStringGeometry() {
        return mMultiLineStringGeometry;
    }
}
