package com.sysazo.components.map3.render.manager.common.type;

import qf.r_2;

import rf.b_2;

/**
 * Holds the feature's properties. Subclasses add the typed geometry.
 */
public class NTGeoJsonFeature extends NTAbstractGeoJsonFeature {

    @b_2("properties")
    private r_2 mProperties;

    public r_2 getProperties() {
        return mProperties;
    }

    public void setProperties(r_2 properties) {
        mProperties = properties;
    }
}
