/*
 * Parses snow-depth meta JSON with Gson and keeps both the convert-time field and the raw JSON
 * text. isValid and equals both look only at the convert time.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 積雪深さメタ情報
 */
public class NTSnowDepthMetaInfo {

    @SerializedName("convert-time")
    private String mConvertTime = "";

    private String mMetaJson;

    /** コンストラクタ */
    private NTSnowDepthMetaInfo() {
    }

    /**
     * 積雪深さ情報生成
     * @param metaJson メタJSON
     * @return 積雪深さ情報
     */
    public static NTSnowDepthMetaInfo create(String metaJson) {
        if (TextUtils.isEmpty(metaJson)) {
            return null;
        }
        NTSnowDepthMetaInfo metaInfo = null;
        Gson gson = new Gson();
        try {
            // A parse exception is swallowed and null is returned. The raw JSON is stored only
            // after parsing succeeds.
            metaInfo = (NTSnowDepthMetaInfo) gson.fromJson(metaJson, NTSnowDepthMetaInfo.class);
            metaInfo.mMetaJson = metaJson;
        } catch (Exception e) {
            // do nothing.
        }
        return metaInfo;
    }

    /** 変換日付取得 */
    public String getConvertTime() {
        return mConvertTime;
    }

    /** メタ情報JSON取得 */
    public String getMetaJson() {
        return mMetaJson;
    }

    /** 有効判定 */
    public boolean isValid() {
        return !TextUtils.isEmpty(mConvertTime);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTSnowDepthMetaInfo)) {
            return false;
        }
        NTSnowDepthMetaInfo other = (NTSnowDepthMetaInfo) object;
        // Two instances are equal when their convert times match, whatever raw JSON each holds.
        return TextUtils.equals(mConvertTime, other.getConvertTime());
    }

}
