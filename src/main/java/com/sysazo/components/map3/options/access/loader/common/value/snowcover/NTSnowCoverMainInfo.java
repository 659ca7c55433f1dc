/*
 * Turns a snow-cover JSON string into a holder of the parsed data using Gson. create returns null
 * rather than throwing when the text is empty, cannot be parsed or parses to nothing, so callers
 * must check for null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowcover;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse.NTSnowCoverParseData;

import com.google.gson.Gson;

/**
 * 積雪情報
 */
public class NTSnowCoverMainInfo {

    private NTSnowCoverParseData mParseData;

    private NTSnowCoverMainInfo(NTSnowCoverParseData data) {
        mParseData = data;
    }

    /**
     * jsonから情報作成
     */
    public static NTSnowCoverMainInfo create(String snowCoverJson) {
        if (TextUtils.isEmpty(snowCoverJson)) {
            return null;
        }

        NTSnowCoverParseData data = null;
        Gson gson = new Gson();
        // Any parse exception is swallowed, which leaves data null so that the check below returns
        // null.
        try {
            data = (NTSnowCoverParseData) gson.fromJson(snowCoverJson, NTSnowCoverParseData.class);
        } catch (Exception e) {
            // do nothing.
        }
        if (data == null) {
            return null;
        }
        return new NTSnowCoverMainInfo(data);
    }

    public NTSnowCoverParseData getParseData() {
        return mParseData;
    }
}
