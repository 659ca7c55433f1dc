package com.sysazo.components.map3.render.manager.common.type;

import rf.b_2;

/**
 * Built for LineString geometry. Its geometry member maps to NTLineStringGeometry.
 */
public class NTGeoJsonLineFeature extends NTGeoJsonFeature {

    @b_2("geometry")
    private NTLineStringGeometry mLineStringGeometry;

    public NTLineStringGeometry getLineStringGeometry() {
        return mLineStringGeometry;
    }
}
