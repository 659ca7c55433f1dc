/*
 * Holds the name fields of a typhoon, read by Gson from the keys in the annotations; numbering is
 * an Integer, so it is null rather than 0 when absent.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import com.google.gson.annotations.SerializedName;

/**
 * 台風名保持クラス.<br>
 */
public class NTTyphoonNameData {

    @SerializedName("alphabet")
    private String mAlphabet;

    @SerializedName("id")
    private String mId;

    @SerializedName("kana")
    private String mKana;

    @SerializedName("numbering")
    private Integer mNumbering;

    public String getAlphabet() {
        return mAlphabet;
    }

    public String getId() {
        return mId;
    }

    public String getKana() {
        return mKana;
    }

    public Integer getNumbering() {
        return mNumbering;
    }
}
