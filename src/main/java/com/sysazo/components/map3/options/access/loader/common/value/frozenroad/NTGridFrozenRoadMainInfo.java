package com.sysazo.components.map3.options.access.loader.common.value.frozenroad;

import java.util.Map;

import app.traffic.FrozenTime;

/**
 * The frozen road data of one mesh: the announcement time and one grid per forecast time.
 */
public class NTGridFrozenRoadMainInfo {

    private final String mConvertTime;
    private final Map<FrozenTime, byte[]> mFrozenRoadData;

    public NTGridFrozenRoadMainInfo(String convertTime, Map<FrozenTime, byte[]> frozenRoadData) {
        mConvertTime = convertTime;
        mFrozenRoadData = frozenRoadData;
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<FrozenTime, byte[]> getFrozenRoadData() {
        return mFrozenRoadData;
    }
}
