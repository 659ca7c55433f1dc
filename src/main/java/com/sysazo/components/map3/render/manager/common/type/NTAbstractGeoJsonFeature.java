package com.sysazo.components.map3.render.manager.common.type;

import rf.b_2;

/**
 * Base of every deserialized feature. The concrete subclass is picked from the geometry type.
 */
public abstract class NTAbstractGeoJsonFeature {

    @b_2("type")
    private String mType;

    @b_2("id")
    private String mId;

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }
}
