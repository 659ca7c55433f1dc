/*
 * Holds one sensor snapshot's analysis results. The validity flag is fixed when the object is
 * built. Every other value starts empty and is filled through its own setter, one value at a time,
 * in any order.
 */
package com.sysazo.components.positioning2.location;

/**
 * Results of the sensor analysis that accompany a sensor snapshot.
 */
public class NTAnalyzedSensorData {

    /**
     * Final and set only in the constructor, so unlike the other values it cannot change after
     * construction.
     */
    public final boolean valid;
    /**
     * Each statistic stays null until its setter runs, and a later call replaces the earlier
     * object rather than merging with it.
     */
    private NTStatisticAnalyzeData mAccelX;
    private NTStatisticAnalyzeData mAccelY;
    private NTStatisticAnalyzeData mAccelXY;
    private NTStatisticAnalyzeData mAccelZ;
    private NTStatisticAnalyzeData mAccelOrgX;
    private NTStatisticAnalyzeData mAccelOrgY;
    private NTStatisticAnalyzeData mAccelOrgXY;
    private NTStatisticAnalyzeData mAccelOrgZ;
    /**
     * Flags read false and counts read 0 when their setters are never called.
     */
    private boolean mStopFromGyro;
    private boolean mShakeGyro;
    private boolean mCanEstimableVelocityFromAccel;
    private int mAccelSensorCount;
    private int mGyroAngleVelocity;
    private int mGyroSensorCount;

    public NTAnalyzedSensorData(boolean valid) {
        this.valid = valid;
    }

    public void setAnalyzeAccelX(NTStatisticAnalyzeData data) {
        mAccelX = data;
    }

    public void setAnalyzeAccelY(NTStatisticAnalyzeData data) {
        mAccelY = data;
    }

    public void setAnalyzeAccelXY(NTStatisticAnalyzeData data) {
        mAccelXY = data;
    }

    public void setAnalyzeAccelZ(NTStatisticAnalyzeData data) {
        mAccelZ = data;
    }

    public void setAnalyzeAccelOrgX(NTStatisticAnalyzeData data) {
        mAccelOrgX = data;
    }

    public void setAnalyzeAccelOrgY(NTStatisticAnalyzeData data) {
        mAccelOrgY = data;
    }

    public void setAnalyzeAccelOrgXY(NTStatisticAnalyzeData data) {
        mAccelOrgXY = data;
    }

    public void setAnalyzeAccelOrgZ(NTStatisticAnalyzeData data) {
        mAccelOrgZ = data;
    }

    public void setStopFromGyro(boolean stop) {
        mStopFromGyro = stop;
    }

    public void setShakeGyro(boolean shake) {
        mShakeGyro = shake;
    }

    public void setCanEstimableVelocityFromAccel(boolean can) {
        mCanEstimableVelocityFromAccel = can;
    }

    /**
     * The count is stored exactly as given, with no range check, so a negative value is kept.
     */
    public void setAccelSensorCount(int count) {
        mAccelSensorCount = count;
    }

    public void setGyroAngleVelocity(int velocity) {
        mGyroAngleVelocity = velocity;
    }

    public void setGyroSensorCount(int count) {
        mGyroSensorCount = count;
    }
}
