package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * One turn restriction: its copyright, its type, and the times and the cars it applies to (none
 * given: always, all cars).
 */
public class NTTurnRestrictionOutLinkRestriction {

    @SerializedName("copyright")
    private String mCopyright;

    @SerializedName("restriction_type")
    private int mRestrictionType;

    @SerializedName("limited_time")
    private NTTurnRestrictionOutLinkLimitedTime mLimitedTime;

    @SerializedName("limited_car")
    private NTTurnRestrictionOutLinkLimitedCar mLimitedCar;

    public String getCopyright() {
        return mCopyright;
    }

    public int getRestrictionType() {
        return mRestrictionType;
    }

    public NTTurnRestrictionOutLinkLimitedTime getLimitedTime() {
        return mLimitedTime;
    }

    public NTTurnRestrictionOutLinkLimitedCar getLimitedCar() {
        return mLimitedCar;
    }
}
