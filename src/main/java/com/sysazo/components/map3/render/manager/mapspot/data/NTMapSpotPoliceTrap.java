package com.sysazo.components.map3.render.manager.mapspot.data;

import java.io.Serializable;

/** The police-trap part of a map spot: its road, facing and speed limit, read by the spot's pop-up. */
public class NTMapSpotPoliceTrap implements Serializable {

    private String mDirection;
    private String mRoadName;
    private String mRoadRuby;
    private String mRoadType;
    /** The speed limit; 0 or less when none is known. */
    private int mMaxSpeed;

    public String getDirection() {
        return mDirection;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getRoadRuby() {
        return mRoadRuby;
    }

    public String getRoadType() {
        return mRoadType;
    }

    public int getMaxSpeed() {
        return mMaxSpeed;
    }
}
