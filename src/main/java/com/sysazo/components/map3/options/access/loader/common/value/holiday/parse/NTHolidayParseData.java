package com.sysazo.components.map3.options.access.loader.common.value.holiday.parse;

import java.util.Date;

/**
 * One holiday of the holiday list: its day (null when it could not be read) and its name.
 */
public class NTHolidayParseData {

    private final Date mDate;
    private final String mHolidayName;

    public NTHolidayParseData(Date date, String holidayName) {
        mDate = date;
        mHolidayName = holidayName;
    }

    public Date getDate() {
        return mDate;
    }

    public String getHolidayName() {
        return mHolidayName;
    }
}
