/*
 * Holds one forecast entry of a typhoon as filled by Gson from JSON, with plain getters for each
 * field. getDate also turns the stored date string into a Date read as Tokyo time, while
 * getDateString returns the raw text.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

/**
 * 台風予報の情報保持クラス.<br>
 */
public class NTTyphoonForecastData {

    @SerializedName("center_circle_coordinate")
    private List<Integer> mCenterCircleCoordinate;

    @SerializedName("center_circle_radius")
    private Integer mCenterCircleRadius;

    @SerializedName("date")
    private String mDate;

    @SerializedName("direction")
    private String mDirection;

    /**
     * A primitive int, so it reads 0 when the key is absent.
     */
    @SerializedName("in_hours")
    private int mInHours;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("max_wind_speed")
    private int mMaxWindSpeed;

    @SerializedName("peak_wind_speed")
    private int mPeakWindSpeed;

    @SerializedName("pressure")
    private int mPuressure;

    @SerializedName("speed")
    private int mSpeed;

    @SerializedName("storm_circle_coordinate")
    private List<Integer> mStormCircleCoordinate;

    @SerializedName("storm_circle_radius")
    private Integer mStormCircleRadius;

    @SerializedName("storm_wind_speed")
    private int mStormWindSpeed;

    /**
     * Marked transient so Gson neither reads nor writes it; each instance gets its own formatter
     * through the field initializer.
     */
    private final transient SimpleDateFormat DATA_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);

    private static final TimeZone DATA_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    public List<Integer> getCenterCircleCoordinate() {
        return mCenterCircleCoordinate;
    }

    public Integer getCenterCircleRadius() {
        return mCenterCircleRadius;
    }

    public Date getDate() {
        Date parseDate = null;
        try {
            // The zone is set before each parse because the text carries no offset and must be
            // read as Asia/Tokyo local time; for example, an hour of 21:00 in the string gives
            // 12:00 UTC on the same day.
            DATA_DATE_FORMAT.setTimeZone(DATA_TIME_ZONE);
            // A string that does not match the pattern throws ParseException, which is swallowed,
            // so the method returns null and callers must check for it.
            parseDate = DATA_DATE_FORMAT.parse(mDate);
        } catch (ParseException e) {
        }
        return parseDate;
    }

    public String getDateString() {
        return mDate;
    }

    public String getDirection() {
        return mDirection;
    }

    public int getInHours() {
        return mInHours;
    }

    public String getLocation() {
        return mLocation;
    }

    public int getMaxWindSpeed() {
        return mMaxWindSpeed;
    }

    public int getPeakWindSpeed() {
        return mPeakWindSpeed;
    }

    public int getPuressure() {
        return mPuressure;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public List<Integer> getStormCircleCoordinate() {
        return mStormCircleCoordinate;
    }

    public Integer getStormCircleRadius() {
        return mStormCircleRadius;
    }

    public int getStormWindSpeed() {
        return mStormWindSpeed;
    }
}
