/*
 * Gson fills each field from the property key named in its annotation, and each getter returns its
 * value as read. Nothing here checks or converts a value.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of a traffic regulation: its drawing priority, icon (the regulation kind), road (type
 * code and name), section ends, cause and regulation text, length text, id, direction code and
 * period (start and end time texts).
 */
public class NTTrafficRegulationProperty {

    /**
     * An int field whose key is absent stays 0, the same as a 0 that was sent.
     */
    @SerializedName("priority")
    private int mPriority;

    /**
     * A String field whose key is absent stays null.
     */
    @SerializedName("icon_name")
    private String mIconName;

    @SerializedName("road_type")
    private int mRoadType;

    @SerializedName("road_name")
    private String mRoadName;

    @SerializedName("from_name")
    private String mFromName;

    @SerializedName("to_name")
    private String mToName;

    @SerializedName("cause")
    private String mCause;

    @SerializedName("regulation")
    private String mRegulation;

    /**
     * Unlike the int length of the congestion property, this length is kept as text and returned
     * as received.
     */
    @SerializedName("length")
    private String mLength;

    @SerializedName("regulation_id")
    private int mRegulationId;

    @SerializedName("direction_code")
    private int mDirectionCode;

    /**
     * The start and end times are kept as text; nothing here parses them into times.
     */
    @SerializedName("start_time")
    private String mStartTime;

    @SerializedName("end_time")
    private String mEndTime;

    public int getPriority() {
        return mPriority;
    }

    public String getIconName() {
        return mIconName;
    }

    public int getRoadType() {
        return mRoadType;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getFromName() {
        return mFromName;
    }

    public String getToName() {
        return mToName;
    }

    public String getCause() {
        return mCause;
    }

    public String getRegulation() {
        return mRegulation;
    }

    public String getLength() {
        return mLength;
    }

    public int getRegulationId() {
        return mRegulationId;
    }

    public int getDirectionCode() {
        return mDirectionCode;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }
}
