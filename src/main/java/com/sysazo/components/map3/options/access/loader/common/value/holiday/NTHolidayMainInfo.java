package com.sysazo.components.map3.options.access.loader.common.value.holiday;

import com.sysazo.components.map3.options.access.loader.common.value.holiday.parse.NTHolidayParseData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The holidays between the two days of a holiday request.
 */
public class NTHolidayMainInfo {

    private final List<NTHolidayParseData> mHolidayList;

    public NTHolidayMainInfo(List<NTHolidayParseData> holidayList) {
        mHolidayList = holidayList;
    }

    /**
     * The holidays of the server's answer ({"holiday_list": [{"date": "yyyyMMdd", "name": ...}]},
     * days in the device's time zone); null when the answer holds no list. An entry of an unreadable
     * date keeps its name with no date.
     */
    public static NTHolidayMainInfo create(String json) {
        try {
            JSONArray array = new JSONObject(json).getJSONArray("holiday_list");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            List<NTHolidayParseData> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                java.util.Date date;
                try {
                    date = format.parse(item.optString("date"));
                } catch (ParseException e) {
                    date = null;
                }
                list.add(new NTHolidayParseData(date, item.optString("name")));
            }
            return new NTHolidayMainInfo(list);
        } catch (Exception e) {
            return null;
        }
    }

    public List<NTHolidayParseData> getHolidayList() {
        return mHolidayList;
    }
}
