package com.sysazo.components.map3.options.access.loader.common.value.landmark.parse;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

/**
 * Where a landmark model stands: its location and the rectangle it covers, its rotation and scale,
 * and the zoom levels from which it appears and is emphasised.
 */
public class NTLandmarkPlacementParseData {

    private final NTGeoLocation mGeoLocation;
    private final NTGeoRect mLocationRect;
    private final float mRotation;
    private final float mScale;
    private final float mAppear;
    private final float mEmphasize;

    public NTLandmarkPlacementParseData(NTGeoLocation geoLocation, NTGeoRect locationRect, float rotation, float scale,
            float appear, float emphasize) {
        mGeoLocation = geoLocation;
        mLocationRect = locationRect;
        mRotation = rotation;
        mScale = scale;
        mAppear = appear;
        mEmphasize = emphasize;
    }

    public NTGeoLocation getGeoLocation() {
        return mGeoLocation;
    }

    public NTGeoRect getLocationRect() {
        return mLocationRect;
    }

    public float getRotation() {
        return mRotation;
    }

    public float getScale() {
        return mScale;
    }

    public float getAppear() {
        return mAppear;
    }

    public float getEmphasize() {
        return mEmphasize;
    }
}
