package com.sysazo.components.map3.options.access.loader.common.value.holiday;

import com.sysazo.components.map3.options.access.loader.common.value.holiday.parse.NTHolidayParseData;

import java.util.List;

/**
 * The holidays between the two days of a holiday request.
 */
public class NTHolidayMainInfo {

    private final List<NTHolidayParseData> mHolidayList;

    public NTHolidayMainInfo(List<NTHolidayParseData> holidayList) {
        mHolidayList = holidayList;
    }

    public List<NTHolidayParseData> getHolidayList() {
        return mHolidayList;
    }
}
