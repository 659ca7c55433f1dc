/*
 * Holds raw wind data blobs keyed by WindblowTime slots, together with the conversion time. The
 * create method checks a string-keyed map and reshapes it, while the public constructor stores
 * whatever it is given without checks.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import app.traffic.WindblowTime;

/**
 * 風向情報のメイン情報を保持します.
 */
public class NTWindblowMainInfo {

    private final String mConvertTime;
    private final Map<WindblowTime, byte[]> mWindblowData;

    public NTWindblowMainInfo(final String convertTime, final Map<WindblowTime, byte[]> windData) {
        super();
        // Both values are assigned as given, so a caller of this public constructor shares its map
        // with the instance.
        mConvertTime = convertTime;
        mWindblowData = windData;
    }

    public static NTWindblowMainInfo create(final String convertTime, final Map<String, byte[]> dataMap) {
        if (TextUtils.isEmpty(convertTime) || dataMap == null || dataMap.size() == 0) {
            return null;
        }

        final WindblowTime[] supportTimes = WindblowTime.values();
        // Exactly one entry per WindblowTime constant is required, and any other size returns
        // null.
        if (supportTimes.length != dataMap.size()) {
            return null;
        }

        final Map<WindblowTime, byte[]> convertTimeMap = new EnumMap<WindblowTime, byte[]>(WindblowTime.class);
        int dataIndex = 0;
        // Keys are ignored and values go to constants by position in iteration order. For example,
        // with a LinkedHashMap the first inserted blob goes to the first declared constant.
        for (final byte[] data : dataMap.values()) {
            convertTimeMap.put(supportTimes[dataIndex], data);
            dataIndex++;
        }
        return new NTWindblowMainInfo(convertTime, convertTimeMap);
    }

    /**
     * 風向情報を変換した時刻を取得します.
     * @return 変換時刻
     */
    public String getConvertTime() {
        return mConvertTime;
    }

    /**
     * 風向情報を取得します.
     * @return 風向情報のMap
     */
    public Map<WindblowTime, byte[]> getWindblowData() {
        return mWindblowData;
    }
}
