/*
 * Holds the text, time and title strings Gson reads from the "normally" object of a typhoon
 * record; any missing key leaves null.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import com.google.gson.annotations.SerializedName;

public class NTTyphoonNormallyData {

    @SerializedName("text")
    private String mText;

    @SerializedName("time")
    private String mTime;

    @SerializedName("title")
    private String mTitle;

    public String getText() {
        return mText;
    }

    public String getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }
}
