package com.sysazo.components.map3.options.access.loader.common.value.rainfall;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import app.traffic.MeshUtil;

/**
 * The rainfall data of one mesh: the announcement time and one binary per time slot.
 */
public class NTRainfallMainInfo {

    private final String mConvertTime;
    private final Map<MeshUtil, byte[]> mRainfallData;

    private NTRainfallMainInfo(String convertTime, Map<MeshUtil, byte[]> rainfallData) {
        mConvertTime = convertTime;
        mRainfallData = rainfallData;
    }

    /**
     * Pairs the data, in the map's order (ascending times), with the time slots in their order;
     * data beyond the last slot are not kept. Null without a time or data.
     */
    public static NTRainfallMainInfo create(String convertTime, Map<String, byte[]> dataMap) {
        if (TextUtils.isEmpty(convertTime) || dataMap == null || dataMap.isEmpty()) {
            return null;
        }
        final MeshUtil[] times = MeshUtil.values();
        final Map<MeshUtil, byte[]> rainfallData = new EnumMap<>(MeshUtil.class);
        int index = 0;
        for (byte[] data : dataMap.values()) {
            if (index >= times.length) {
                break;
            }
            rainfallData.put(times[index++], data);
        }
        return new NTRainfallMainInfo(convertTime, rainfallData);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<MeshUtil, byte[]> getRainfallData() {
        return mRainfallData;
    }
}
