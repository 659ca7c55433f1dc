/*
 * Builds snow-depth data keyed by category from a convert time and a map of byte arrays. create
 * returns null unless the time is non-empty and the map holds exactly one entry per
 * SnowDepthCategory constant.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import app.traffic.SnowDepthCategory;

/**
 * 積雪深さ情報
 */
public class NTSnowDepthMainInfo {

    private final String mConvertTime;
    private final Map<SnowDepthCategory, byte[]> mSnowDepthData;

    private NTSnowDepthMainInfo(String convertTime, Map<SnowDepthCategory, byte[]> snowImageData) {
        mConvertTime = convertTime;
        mSnowDepthData = snowImageData;
    }

    /**
     * 積雪深さ情報生成
     * @param convertTime 変換日付
     * @param snowDepthData 積雪深さデータ
     * @return 積雪深さ情報
     */
    public static NTSnowDepthMainInfo create(final String convertTime, final Map<String, byte[]> snowDepthData) {
        if (TextUtils.isEmpty(convertTime) || snowDepthData == null || snowDepthData.size() == 0) {
            return null;
        }

        // Categories are assigned by position. The Nth value in the given map's iteration order
        // goes to the Nth constant, so with three constants and values iterated as a, b, c, a goes
        // under the first constant. The caller's map order therefore decides the pairing.
        SnowDepthCategory[] snowDepthCategories = SnowDepthCategory.values();
        if (snowDepthCategories.length != snowDepthData.size()) {
            return null;
        }

        Map<SnowDepthCategory, byte[]> mainSnowDepthData = new EnumMap<>(SnowDepthCategory.class);
        int index = 0;
        for (byte[] data : snowDepthData.values()) {
            mainSnowDepthData.put(snowDepthCategories[index++], data);
        }
        return new NTSnowDepthMainInfo(convertTime, mainSnowDepthData);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<SnowDepthCategory, byte[]> getSnowDepthData() {
        return mSnowDepthData;
    }

}
