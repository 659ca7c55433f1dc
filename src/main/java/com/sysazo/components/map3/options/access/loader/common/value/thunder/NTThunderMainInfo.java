/*
 * Builds thunder-cloud data keyed by ThunderCategory from a convert time and a map of byte arrays.
 * The input is accepted only when the time is non-empty and the map has exactly as many entries as
 * there are categories; otherwise create returns null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import app.traffic.ThunderCategory;

/**
 * 雷雲情報
 */
public class NTThunderMainInfo {

    private final String mConvertTime;
    private final Map<ThunderCategory, byte[]> mThunderData;

    private NTThunderMainInfo(String convertTime, Map<ThunderCategory, byte[]> snowImageData) {
        mConvertTime = convertTime;
        mThunderData = snowImageData;
    }

    /**
     * 雷雲情報生成
     *
     * @param convertTime 変換日付
     * @param thunderData 雷雲データ
     * @return 雷雲情報
     */
    public static NTThunderMainInfo create(final String convertTime, final Map<String, byte[]> thunderData) {
        if (TextUtils.isEmpty(convertTime) || thunderData == null || thunderData.size() == 0) {
            return null;
        }

        ThunderCategory[] thunderCategories = ThunderCategory.values();
        if (thunderCategories.length != thunderData.size()) {
            return null;
        }

        // Pairing is positional: the Nth value in the map's iteration order goes under the Nth
        // constant. For example, with two constants, the second value iterated is stored under the
        // second constant.
        Map<ThunderCategory, byte[]> mainThunderData = new EnumMap<>(ThunderCategory.class);
        int index = 0;
        for (byte[] data : thunderData.values()) {
            mainThunderData.put(thunderCategories[index++], data);
        }
        return new NTThunderMainInfo(convertTime, mainThunderData);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<ThunderCategory, byte[]> getThunderData() {
        return mThunderData;
    }

}
