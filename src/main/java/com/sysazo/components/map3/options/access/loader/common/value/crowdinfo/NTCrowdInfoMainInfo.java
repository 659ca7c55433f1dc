package com.sysazo.components.map3.options.access.loader.common.value.crowdinfo;

import java.util.Map;

/**
 * The crowd data of one mesh: the time stamp of the data and one grid per time.
 */
public class NTCrowdInfoMainInfo {

    private final String mTimeStamp;
    private final Map<String, byte[]> mCrowdInfoData;

    public NTCrowdInfoMainInfo(String timeStamp, Map<String, byte[]> crowdInfoData) {
        mTimeStamp = timeStamp;
        mCrowdInfoData = crowdInfoData;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public Map<String, byte[]> getCrowdInfoData() {
        return mCrowdInfoData;
    }
}
