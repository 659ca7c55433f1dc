package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * When a restriction of an outflow link holds: the hours (begin and end hour and minute), the days
 * of the week (the bits of the weekday flags) and the dates; each part is null when not limited.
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
    private LimitedDate mLimitedDate;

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

    public LimitedDate getLimitedDate() {
        return mLimitedDate;
    }

    /**
     * The dates a restriction holds between: begin and end month (1 to 12) and day.
     */
    public static class LimitedDate {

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
}
