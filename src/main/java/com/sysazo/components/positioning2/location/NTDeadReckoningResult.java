package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * What dead reckoning estimated for one fix. The engine fills the fields; 2.1474836E09F
 * (direction) and Integer.MAX_VALUE (velocity) mean no value.
 */
public class NTDeadReckoningResult {

    private NTGeoLocation mLocation;
    private float mDirection = 2.1474836E09F;
    private int mAltitude = -1;
    private float mVelocity = -1f;
    private long mOrgVelocity = Integer.MAX_VALUE;
    private float mForwardAcceleration = Float.MAX_VALUE;
    private float mLateralAcceleration = Float.MAX_VALUE;
    private boolean mIsUseCradle;
    private boolean mIsForceFixing;
    private NTAnalyzedSensorData mAnalyzedSensorData;

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public float getDirection() {
        return mDirection;
    }

    public int getAltitude() {
        return mAltitude;
    }

    public float getVelocity() {
        return mVelocity;
    }

    public long getOrgVelocity() {
        return mOrgVelocity;
    }

    public float getForwardAcceleration() {
        return mForwardAcceleration;
    }

    public float getLateralAcceleration() {
        return mLateralAcceleration;
    }

    public boolean isUseCradle() {
        return mIsUseCradle;
    }

    /** True when the location was fixed by force rather than estimated. */
    public boolean isForceFixing() {
        return mIsForceFixing;
    }

    public NTAnalyzedSensorData getAnalyzedSensorData() {
        return mAnalyzedSensorData;
    }
}
