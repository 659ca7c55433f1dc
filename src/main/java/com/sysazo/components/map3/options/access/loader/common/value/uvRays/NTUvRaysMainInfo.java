/*
 * Builds a holder that tags raw ultraviolet data blobs with UvRaysTime slots and keeps the time
 * the data was converted. The static create method checks a string-keyed map and reshapes it into
 * an EnumMap, and the private constructor stores the result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import app.traffic.UvRaysTime;

/**
 * 紫外線情報のメイン情報を保持します.
 */
public class NTUvRaysMainInfo {

    private final String mConvertTime;
    private final Map<UvRaysTime, byte[]> mUvRaysData;

    private NTUvRaysMainInfo(final String convertTime, final Map<UvRaysTime, byte[]> uvRaysData) {
        super();
        // Copies the string into a distinct instance; create has already ensured it is non-empty.
        mConvertTime = new String(convertTime);
        mUvRaysData = uvRaysData;
    }

    public static NTUvRaysMainInfo create(final String convertTime, final Map<String, byte[]> dataMap) {
        if (TextUtils.isEmpty(convertTime) || dataMap == null || dataMap.size() == 0) {
            return null;
        }

        final UvRaysTime[] supportTimes = UvRaysTime.values();
        // The map must hold exactly one entry fewer than there are UvRaysTime constants. For
        // example, with 5 constants it needs 4 entries, and the last constant receives no data.
        if (supportTimes.length - 1 != dataMap.size()) {
            return null;
        }

        final Map<UvRaysTime, byte[]> convertTimeMap = new EnumMap<UvRaysTime, byte[]>(UvRaysTime.class);
        int dataIndex = 0;
        // The string keys are ignored and values are assigned to constants by position in the
        // map's iteration order, so the map must iterate in slot order.
        for (final byte[] data : dataMap.values()) {
            convertTimeMap.put(supportTimes[dataIndex], data);
            dataIndex++;
        }
        return new NTUvRaysMainInfo(convertTime, convertTimeMap);
    }

    /**
     * 紫外線情報を変換した時刻を取得します.
     * @return 変換時刻
     */
    public String getConvertTime() {
        return mConvertTime;
    }

    /**
     * 紫外線情報を取得します.
     * @return 紫外線情報のMap
     */
    public Map<UvRaysTime, byte[]> getUvRaysData() {
        return mUvRaysData;
    }
}
