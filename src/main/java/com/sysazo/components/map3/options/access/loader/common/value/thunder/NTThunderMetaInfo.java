/*
 * Parses thunder meta JSON with Gson into the convert-time field and keeps the raw JSON alongside
 * it. Validity and equality depend only on the convert time.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 雷雲メタ情報
 */
public class NTThunderMetaInfo {

    @SerializedName("convert-time")
    private String mConvertTime = "";

    private String mMetaJson;

    /** コンストラクタ */
    private NTThunderMetaInfo() {
    }

    /**
     * 雷雲メタ情報生成
     *
     * @param metaJson メタJSON
     * @return 雷雲メタ情報
     */
    public static NTThunderMetaInfo create(String metaJson) {
        if (TextUtils.isEmpty(metaJson)) {
            return null;
        }
        NTThunderMetaInfo metaInfo = null;
        Gson gson = new Gson();
        try {
            // Exceptions from parsing or from storing the raw JSON are swallowed, and null is
            // returned in that case.
            metaInfo = (NTThunderMetaInfo) gson.fromJson(metaJson, NTThunderMetaInfo.class);
            metaInfo.mMetaJson = metaJson;
        } catch (Exception e) {
            // do nothing.
        }
        return metaInfo;
    }

    /**
     * 変換日付取得
     *
     * @return 変換日付
     */
    public String getConvertTime() {
        return mConvertTime;
    }

    /**
     * メタ情報JSON取得
     *
     * @return メタ情報JSON
     */
    public String getMetaJson() {
        return mMetaJson;
    }

    /**
     * 有効判定
     *
     * @return trueの場合、有効
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mConvertTime);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTThunderMetaInfo)) {
            return false;
        }
        NTThunderMetaInfo other = (NTThunderMetaInfo) object;
        // Compares convert times with TextUtils.equals, which also treats two nulls as equal.
        return TextUtils.equals(mConvertTime, other.getConvertTime());
    }

}
