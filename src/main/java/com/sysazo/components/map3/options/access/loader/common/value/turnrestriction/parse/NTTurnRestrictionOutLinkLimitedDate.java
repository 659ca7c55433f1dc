package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The dates between which a turn restriction applies (months from 1); a value not given is null.
 */
public class NTTurnRestrictionOutLinkLimitedDate {

    @SerializedName("begin_month")
    private Integer mBeginMonth;

    @SerializedName("begin_day")
    private Integer mBeginDay;

    @SerializedName("end_month")
    private Integer mEndMonth;

    @SerializedName("end_day")
    private Integer mEndDay;

    public Integer getBeginMonth() {
        return mBeginMonth;
    }

    public Integer getBeginDay() {
        return mBeginDay;
    }

    public Integer getEndMonth() {
        return mEndMonth;
    }

    public Integer getEndDay() {
        return mEndDay;
    }
}
