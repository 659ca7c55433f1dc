/*
 * Holds the current state of a typhoon as read from JSON by Gson, each field filled from the key
 * named in its SerializedName annotation, and hands the values back through plain getters.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 台風現在位置保持クラス
 */
public class NTTyphoonCurrentData {

    /**
     * Gson matches the JSON key, not the field name, so for Gson renaming a field changes nothing
     * but changing the annotation string breaks the mapping.
     */
    @SerializedName("area_class")
    private String mAreaClass;

    @SerializedName("center_coordinate")
    private List<Integer> mCenterCoordinate;

    @SerializedName("date")
    private String mDate;

    @SerializedName("direction")
    private String mDirection;

    @SerializedName("gale_circle_coordinate")
    private List<Integer> mGaleCircleCoordinate;

    /**
     * Kept as Integer so a missing or null radius stays null instead of becoming 0; callers must
     * check for null before unboxing.
     */
    @SerializedName("gale_circle_radius")
    private Integer mGaleCircleRadius;

    /**
     * A primitive int, so an absent key leaves 0, which cannot be told apart from a real zero.
     */
    @SerializedName("gale_wind_speed")
    private int mGaleWindSpeed;

    @SerializedName("intensity_class")
    private String mIntensityClass;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("max_wind_speed")
    private int mMaxWindSpeed;

    @SerializedName("peak_wind_speed")
    private int mPeakWindSpeed;

    @SerializedName("pressure")
    private int mPressure;

    @SerializedName("speed")
    private int mSpeed;

    @SerializedName("storm_circle_coordinate")
    private List<Integer> mStormCircleCoordinate;

    @SerializedName("storm_circle_radius")
    private Integer mStormCircleRadius;

    @SerializedName("storm_wind_speed")
    private int mStormWindSpeed;

    @SerializedName("typhoon_class")
    private String mTyphoonClass;

    @SerializedName("typhoon_class_id")
    private int mTyphoonClassId;

    public String getAreaClass() {
        return mAreaClass;
    }

    /**
     * Returns the deserialized list itself, or null if the key was absent.
     */
    public List<Integer> getCenterCoordinate() {
        return mCenterCoordinate;
    }

    public String getDate() {
        return mDate;
    }

    public String getDirection() {
        return mDirection;
    }

    public List<Integer> getGaleCircleCoordinate() {
        return mGaleCircleCoordinate;
    }

    /**
     * Returns null when the radius was not in the JSON; assigning that result to an int throws
     * NullPointerException.
     */
    public Integer getGaleCircleRadius() {
        return mGaleCircleRadius;
    }

    public int getGaleWindSpeed() {
        return mGaleWindSpeed;
    }

    public String getIntensityClass() {
        return mIntensityClass;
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

    public int getPressure() {
        return mPressure;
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

    public String getTyphoonClass() {
        return mTyphoonClass;
    }

    public int getTyphoonClassId() {
        return mTyphoonClassId;
    }

}
