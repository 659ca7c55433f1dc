/*
 * Holds one restriction entry for a map point: its location, priority, restriction type and name,
 * vehicle limits stored as strings, and the dates, weekdays and times when it applies. The copy
 * constructor builds a new location and a new weekday list, but shares the DateRange and TimeRange
 * objects with the source. getRegulationValue returns the limit string that matches the
 * restriction type.
 */
package com.sysazo.components.map3.render.manager.soldavo;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;
import java.util.List;

import schedule.DateRange;
import schedule.TimeRange;

import app.traffic.VehicleRestrictionType;

public class NTSoldaVoData {
    private NTGeoLocation mLocation;

    private int mPriority;

    private VehicleRestrictionType mRegulationType;
    private String mRegulationName;

    private String mCarType;
    private String mHeight;
    private String mWidth;
    private String mWeight;
    private String mLength;
    private String mMaxLoad;

    private DateRange mDateRange;
    private List<String> mDayOfWeekList;
    private TimeRange mTimeRange;

    /**
     * The location and weekday list are copied, so changing them on one instance does not affect
     * the other. A null weekday list stays null.
     */
    public NTSoldaVoData(NTSoldaVoData data) {
        mLocation = new NTGeoLocation(data.mLocation);
        mPriority = data.mPriority;

        mRegulationType = data.mRegulationType;
        mRegulationName = data.mRegulationName;

        mCarType = data.mCarType;
        mHeight = data.mHeight;
        mWidth = data.mWidth;
        mWeight = data.mWeight;
        mLength = data.mLength;
        mMaxLoad = data.mMaxLoad;

        // The DateRange and TimeRange objects are shared by reference, not copied.
        if (data.mDateRange != null) {
            mDateRange = data.mDateRange;
        }
        if (data.mDayOfWeekList != null) {
            mDayOfWeekList = new ArrayList<>(data.mDayOfWeekList);
        }
        if (data.mTimeRange != null) {
            mTimeRange = data.mTimeRange;
        }
    }

    /**
     * Leaves every reference field null and priority at 0. getRegulationValue throws until
     * setSoldaVoType has been called.
     */
    public NTSoldaVoData() {}

    public String getCarType() {
        return mCarType;
    }

    public DateRange getDateRange() {
        return mDateRange;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<String> getDayOfWeekList() {
        return mDayOfWeekList;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getLength() {
        return mLength;
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public String getMaxLoad() {
        return mMaxLoad;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getRegulationName() {
        return mRegulationName;
    }

    public VehicleRestrictionType getRegulationType() {
        return mRegulationType;
    }


    /**
     * HEIGHT returns the height string and WEIGHT returns the weight. Any other type returns an
     * empty string, even though length and max-load strings are stored. A null type throws a
     * NullPointerException, because switch on a null enum does so.
     */
    public String getRegulationValue() {
        switch (mRegulationType) {
            case HEIGHT:
                return getHeight();
            case WEIGHT:
                return getWeight();
            case WIDTH:
                return getWidth();
            default:
                return "";
        }
    }

    public TimeRange getTimeRange() {
        return mTimeRange;
    }

    public String getWeight() {
        return mWeight;
    }

    public String getWidth() {
        return mWidth;
    }

    public void setCarType(String mCarType) {
        this.mCarType = mCarType;
    }

    public void setDateRange(DateRange dateRange) {
        mDateRange = dateRange;
    }

    /**
     * Stores the caller's list without copying it; only the copy constructor makes a separate
     * list.
     */
    public void setDayOfWeekList(List<String> dayOfWeekList) {
        mDayOfWeekList = dayOfWeekList;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public void setLength(String length) {
        mLength = length;
    }

    public void setLocation(NTGeoLocation location) {
        mLocation = location;
    }

    public void setMaxLoad(String maxLoad) {
        mMaxLoad = maxLoad;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setRegulationName(final String regulationName) {
        mRegulationName = regulationName;
    }

    /**
     * Sets the value that getRegulationType returns and that getRegulationValue switches on.
     */
    public void setSoldaVoType(VehicleRestrictionType regulationType) {
        mRegulationType = regulationType;
    }

    public void setTimeRange(TimeRange timeRange) {
        mTimeRange = timeRange;
    }

    public void setWeight(String weight) {
        mWeight = weight;
    }

    public void setWidth(String width) {
        mWidth = width;
    }
}
