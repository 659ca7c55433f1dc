/*
 * Parses typhoon information given as JSON into a holder of a serial and a list of typhoon
 * entries, using Gson to bind the fields through their serialized names.
 */
package com.sysazo.components.map3.options.access.loader.common.value.typhoon;

import android.text.TextUtils;

import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonData;

import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 台風情報のメイン情報を保持します.
 */
public class NTTyphoonMainInfo {

    @SerializedName("serial")
    private String mSerial;

    @SerializedName("typhoon_list")
    private List<NTTyphoonData> mTyphoonList;

    /**
     * Private, so instances come only from create; Gson can still build an instance through this
     * constructor and then fill the fields from the JSON.
     */
    private NTTyphoonMainInfo() {
        mSerial = null;
        mTyphoonList = null;
    }

    public static NTTyphoonMainInfo create(String value) {
        // Null or empty input returns null without calling Gson.
        if(TextUtils.isEmpty(value)) {
            return null;
        }

        Gson gson = new Gson();
        NTTyphoonMainInfo info;
        // Malformed JSON or a type mismatch is caught and returned as null, the same result as
        // empty input. Valid JSON that lacks the keys yields an instance whose getters return
        // null.
        try {
            info = (NTTyphoonMainInfo) gson.fromJson(value, NTTyphoonMainInfo.class);
        } catch (Exception e) {
            info = null;
        }
        return info;
    }

    /**
     * 台風情報のシリアルを取得します.
     * @return　シリアル番号
     */
    public String getSerial() {
        return mSerial;
    }

    /**
     * 台風情報のリストを取得します.
     * @return　台風情報のリスト
     */
    public List<NTTyphoonData> getTyphoonList() {
        return mTyphoonList;
    }
}
