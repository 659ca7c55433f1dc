package com.sysazo.components.map3.render.manager.turnrestriction.data;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkLimitedTime;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionOutLinkRestriction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.traffic.WeekdayFlag;

public class NTTurnRestrictionOutLinkRestrictionData {
    private final String mCopyright;
    private final int mRestrictionType;
    private final Date mRestrictionStartTime;
    private final Date mRestrictionEndTime;
    private final Date mRestrictionStartDate;
    private final Date mRestrictionEndDate;
    private List<WeekdayFlag> mOnDateTypeList;
    private NTTurnRestrictionOutLinkRestrictionCarData mCarData;

    /**
     * Locale.US keeps the digits in ASCII form whatever the device locale, and only hour/minute or
     * month/day fields are printed, so the year 0 used to build the Dates never shows.
     */
    private final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.US);
    private final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("MM/dd", Locale.US);

    public NTTurnRestrictionOutLinkRestrictionData(NTTurnRestrictionOutLinkRestriction properties) {
        mCopyright = properties.getCopyright();
        mRestrictionType = properties.getRestrictionType();

        NTTurnRestrictionOutLinkLimitedTime limitedTime = properties.getLimitedTime();
        // A time window is kept only when all four hour and minute values exist and start differs
        // from end; 09:00 to 09:00 leaves both times null, while 22:00 to 06:00 is kept as is.
        if (isLimitedTimeEnabled(limitedTime)) {
            mRestrictionStartTime = new GregorianCalendar(0, 0, 0,
                    limitedTime.getBeginHour(), limitedTime.getBeginMin()).getTime();
            mRestrictionEndTime = new GregorianCalendar(0, 0, 0,
                    limitedTime.getEndHour(), limitedTime.getEndMin()).getTime();
        } else {
            mRestrictionStartTime = null;
            mRestrictionEndTime = null;
        }

        mRestrictionStartDate = createRestrictionStartDate(properties.getLimitedTime());
        mRestrictionEndDate = createRestrictionEndDate(properties.getLimitedTime());

        // The weekday list stays null, not empty, when no day mask is given.
        if (properties.getLimitedTime() != null && properties.getLimitedTime().getOnDay() != null) {
            mOnDateTypeList = createOnDateTypeList(properties.getLimitedTime().getOnDay());
        }

        if (properties.getLimitedCar() != null) {
            mCarData = new NTTurnRestrictionOutLinkRestrictionCarData(properties.getLimitedCar());
        }
    }

    /**
     * Tests each WeekdayFlag code against the bit mask and keeps the matches, then reverses them,
     * so the result runs opposite to the enum's declared order; if two constants match, the
     * later-declared one comes first. A mask of 0 gives an empty list.
     */
    private List<WeekdayFlag> createOnDateTypeList(int onDate) {
        final List<WeekdayFlag> dateList = new ArrayList<>();
        for (WeekdayFlag value : WeekdayFlag.values()) {
            if ((value.code & onDate) != 0) {
                dateList.add(value);
            }
        }
        Collections.reverse(dateList);
        return dateList;
    }

    /**
     * Returns null unless limitedTime, its date block and both end values are present; an end
     * month of 12 becomes Calendar index 11.
     */
    private Date createRestrictionEndDate(NTTurnRestrictionOutLinkLimitedTime limitedTime) {
        if (limitedTime != null
                && limitedTime.getLimitedDate() != null
                && limitedTime.getLimitedDate().getEndMonth() != null
                && limitedTime.getLimitedDate().getEndDay() != null) {
            // Calendarの月は0始まりのため1を引く
            int endMonth = limitedTime.getLimitedDate().getEndMonth() - 1;
            int endDay = limitedTime.getLimitedDate().getEndDay();
            return new GregorianCalendar(0, endMonth, endDay, 0, 0).getTime();
        } else {
            return null;
        }
    }

    /**
     * Works like the end-date builder, but for the begin month and day; month 1 becomes index 0.
     */
    private Date createRestrictionStartDate(NTTurnRestrictionOutLinkLimitedTime limitedTime) {
        if (limitedTime != null
                && limitedTime.getLimitedDate() != null
                && limitedTime.getLimitedDate().getBeginMonth() != null
                && limitedTime.getLimitedDate().getBeginDay() != null) {
            // Calendarの月は0始まりのため1を引く
            int beginMonth = limitedTime.getLimitedDate().getBeginMonth() - 1;
            int beginDay = limitedTime.getLimitedDate().getBeginDay();
            return new GregorianCalendar(0, beginMonth, beginDay, 0, 0).getTime();
        } else {
            return null;
        }
    }

    /**
     * True only when all four time parts are non-null and start and end differ in hour or minute;
     * the values are objects, so they are compared with equals.
     */
    private boolean isLimitedTimeEnabled(final NTTurnRestrictionOutLinkLimitedTime limitedTime) {
        if (limitedTime == null
                || limitedTime.getBeginHour() == null
                || limitedTime.getBeginMin() == null
                || limitedTime.getEndHour() == null
                || limitedTime.getEndMin() == null) {
            return false;
        }
        if (limitedTime.getBeginHour().equals(limitedTime.getEndHour())
                && limitedTime.getBeginMin().equals(limitedTime.getEndMin())) {
            return false;
        }
        return true;
    }


    public NTTurnRestrictionOutLinkRestrictionCarData getCarData() {
        return mCarData;
    }

    public String getCopyright() {
        return mCopyright;
    }

    public List<WeekdayFlag> getOnDateTypeList() {
        return mOnDateTypeList;
    }

    /**
     * Formats the stored end date as month/day; a source of month 3, day 31 gives "03/31".
     */
    public String getRestrictionEndDate() {
        if (mRestrictionEndDate == null) {
            return null;
        }
        return DATE_FORMATTER.format(mRestrictionEndDate);
    }

    public String getRestrictionEndTime() {
        if (mRestrictionEndTime == null) {
            return null;
        }
        return TIME_FORMATTER.format(mRestrictionEndTime);
    }

    public String getRestrictionStartDate() {
        if (mRestrictionStartDate == null) {
            return null;
        }
        return DATE_FORMATTER.format(mRestrictionStartDate);
    }

    public String getRestrictionStartTime() {
        if (mRestrictionStartTime == null) {
            return null;
        }
        return TIME_FORMATTER.format(mRestrictionStartTime);
    }

    public int getRestrictionType() {
        return mRestrictionType;
    }
}
