package com.sysazo.components.map3.render.manager.common.type;

import rf.b_2;

/**
 * Base of geometry objects. The type holds the GeoJSON geometry name, such as "LineString".
 */
public abstract class NTAbstractGeoJsonGeometry {

    @b_2("type")
    private String mType;

    public String getType() {
        return mType;
    }
}
