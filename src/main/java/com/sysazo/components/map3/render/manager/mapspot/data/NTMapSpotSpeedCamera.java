package com.sysazo.components.map3.render.manager.mapspot.data;

import java.io.Serializable;

/** The speed-camera part of a map spot: its kind, road and facing, read by the spot's lettering and pop-up. */
public class NTMapSpotSpeedCamera implements Serializable {

    private String mType;
    private String mRoadType;
    private String mRoadName;
    private String mDirection;
    /** Facing in degrees, for the direction marker. */
    private int mAngle;

    public String getType() {
        return mType;
    }

    public String getRoadType() {
        return mRoadType;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getDirection() {
        return mDirection;
    }

    public int getAngle() {
        return mAngle;
    }
}
