package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The restrictions on a link that a turn leads into.
 */
public class NTTurnRestrictionOutLinkProperties {

    @SerializedName("restrictions")
    private List<NTTurnRestrictionOutLinkRestriction> mRestrictions;

    public List<NTTurnRestrictionOutLinkRestriction> getRestrictions() {
        return mRestrictions;
    }
}
