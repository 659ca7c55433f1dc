package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTLineStringGeometry;

import java.util.List;

/**
 * An outflow link of a turn restriction: its line and the restrictions that hold on it.
 */
public class NTTurnRestrictionOutLinkFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("geometry")
    private NTLineStringGeometry mLineStringGeometry;

    @SerializedName("properties")
    private Properties mProperties;

    public NTLineStringGeometry getLineStringGeometry() {
        return mLineStringGeometry;
    }

    public Properties getProperties() {
        return mProperties;
    }

    /**
     * The properties of an outflow link: its restrictions in the order they came.
     */
    public static class Properties {

        @SerializedName("restrictions")
        private List<NTTurnRestrictionOutLinkRestriction> mRestrictions;

        public List<NTTurnRestrictionOutLinkRestriction> getRestrictions() {
            return mRestrictions;
        }
    }
}
