/*
 * The constructor reads every field once from the JSON object, so the getters only return stored
 * values and the object never changes afterwards.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.parse;

import org.json.JSONObject;

/**
 * One annotation of a mesh's data, read from its JSON object
 * {"type", "lat", "lon", "node_id", "text", "ntj_code", "priority", "angle", "town"}.
 */
public class NTMapAnnotationParseData implements INTMapAnnotationData {

    private final int mType;
    private final double mLat;
    private final double mLon;
    private final String mNodeId;
    private final String mAppearance;
    private final long mNtjCode;
    private final int mPriority;
    private final int mAngle;
    private final boolean mTown;

    public NTMapAnnotationParseData(JSONObject object) {
        // A missing or non-numeric "type" becomes optInt's fallback of 0; "ntj_code", "priority"
        // and "angle" below fall back to 0 the same way.
        mType = object.optInt("type");
        // optDouble gives NaN for a missing "lat" or "lon", so a coordinate read here is not
        // always finite.
        mLat = object.optDouble("lat");
        mLon = object.optDouble("lon");
        // optString gives an empty string, not null, when "node_id" or "text" is missing.
        mNodeId = object.optString("node_id");
        mAppearance = object.optString("text");
        mNtjCode = object.optLong("ntj_code");
        mPriority = object.optInt("priority");
        mAngle = object.optInt("angle");
        // A missing or non-boolean "town" reads as false.
        mTown = object.optBoolean("town");
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public double getLat() {
        return mLat;
    }

    @Override
    public double getLon() {
        return mLon;
    }

    @Override
    public String getNodeId() {
        return mNodeId;
    }

    @Override
    public String getAppearance() {
        return mAppearance;
    }

    @Override
    public long getNtjCode() {
        return mNtjCode;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public int getAngle() {
        return mAngle;
    }

    @Override
    public boolean isTown() {
        return mTown;
    }
}
