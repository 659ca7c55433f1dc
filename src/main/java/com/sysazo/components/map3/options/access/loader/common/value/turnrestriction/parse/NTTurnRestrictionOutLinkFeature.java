package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTLineStringGeometry;

import com.google.gson.annotations.SerializedName;

/**
 * The link a turn is restricted into: its line (the icon stands at its second point) and the
 * restrictions on it.
 */
public class NTTurnRestrictionOutLinkFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("geometry")
    private NTLineStringGeometry mLineStringGeometry;

    @SerializedName("properties")
    private NTTurnRestrictionOutLinkProperties mProperties;

    public NTLineStringGeometry getLineStringGeometry() {
        return mLineStringGeometry;
    }

    public NTTurnRestrictionOutLinkProperties getProperties() {
        return mProperties;
    }
}
