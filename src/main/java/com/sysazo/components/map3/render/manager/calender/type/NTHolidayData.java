/*
 * Holds one holiday's date and name, created only through the static builder method followed by
 * build().
 */
package com.sysazo.components.map3.render.manager.calender.type;

import java.util.Date;

/**
 * 祝日データ: 日付と祝日名.
 */
public class NTHolidayData {

    private final Date mDate;
    private final String mName;

    /**
     * Kept private so callers must go through builder(date, name).build().
     */
    private NTHolidayData(Builder builder) {
        mDate = builder.mDate;
        mName = builder.mName;
    }

    public static Builder builder(Date date, String name) {
        return new Builder(date, name);
    }

    public Date getDate() {
        return mDate;
    }

    public static class Builder {

        private final Date mDate;
        private final String mName;

        private Builder(Date date, String name) {
            mDate = date;
            mName = name;
        }

        /**
         * Each call makes a new instance from the same date and name.
         */
        public NTHolidayData build() {
            return new NTHolidayData(this);
        }
    }
}
