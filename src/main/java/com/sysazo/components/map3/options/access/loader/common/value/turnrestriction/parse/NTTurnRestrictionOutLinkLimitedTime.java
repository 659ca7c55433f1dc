package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * When a turn restriction applies: hours and minutes of its start and end, the days of the week
 * (a bit each) and the dates; a value not given is null.
 */
public class NTTurnRestrictionOutLinkLimitedTime {

    @SerializedName("begin_hour")
    private Integer mBeginHour;

    @SerializedName("begin_min")
    private Integer mBeginMin;

    @SerializedName("end_hour")
    private Integer mEndHour;

    @SerializedName("end_min")
    private Integer mEndMin;

    @SerializedName("on_day")
    private Integer mOnDay;

    @SerializedName("limited_date")
    private NTTurnRestrictionOutLinkLimitedDate mLimitedDate;

    public Integer getBeginHour() {
        return mBeginHour;
    }

    public Integer getBeginMin() {
        return mBeginMin;
    }

    public Integer getEndHour() {
        return mEndHour;
    }

    public Integer getEndMin() {
        return mEndMin;
    }

    public Integer getOnDay() {
        return mOnDay;
    }

    public NTTurnRestrictionOutLinkLimitedDate getLimitedDate() {
        return mLimitedDate;
    }
}
