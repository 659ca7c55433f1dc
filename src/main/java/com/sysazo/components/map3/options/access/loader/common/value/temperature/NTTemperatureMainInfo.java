/*
 * Builds temperature distribution data keyed by TemperatureCategory from a convert time and a map
 * of byte arrays. create returns null when the time is empty, the map is null or empty, or its
 * size differs from the number of categories.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import app.traffic.TemperatureCategory;

/**
 * 気温分布情報
 */
public class NTTemperatureMainInfo {

    private final String mConvertTime;
    private final Map<TemperatureCategory, byte[]> mTemperatureData;

    public NTTemperatureMainInfo(String convertTime, Map<TemperatureCategory, byte[]> temperatureImageData) {
        mConvertTime = convertTime;
        mTemperatureData = temperatureImageData;
    }

    /**
     * 気温分布情報生成
     */
    public static NTTemperatureMainInfo create(final String convertTime, final Map<String, byte[]> temperatureData) {
        if (TextUtils.isEmpty(convertTime) || temperatureData == null || temperatureData.size() == 0) {
            return null;
        }

        TemperatureCategory[] temperatureCategories = TemperatureCategory.values();
        if (temperatureCategories.length != temperatureData.size()) {
            return null;
        }

        // Values are paired with categories by position in the given map's iteration order, so the
        // Nth value lands under the Nth constant. The EnumMap then keeps the entries in
        // declaration order.
        Map<TemperatureCategory, byte[]> mainTemperatureData = new EnumMap<>(TemperatureCategory.class);
        int index = 0;
        for (byte[] data : temperatureData.values()) {
            mainTemperatureData.put(temperatureCategories[index++], data);
        }
        return new NTTemperatureMainInfo(convertTime, mainTemperatureData);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<TemperatureCategory, byte[]> getTemperatureData() {
        return mTemperatureData;
    }

}
