package com.sysazo.components.map3.render.manager.mapspot.data;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

/** One map spot: its tag (the kind of spot), where it is shown and, for a speed camera, that part. */
public class NTMapSpotData implements Serializable {

    private final String mTag;
    private final NTMapSpotCoordinate mDispCoordinate;
    private final NTMapSpotSpeedCamera mSpeedCamera;

    public NTMapSpotData(final String tag, final NTMapSpotCoordinate dispCoordinate, final NTMapSpotSpeedCamera speedCamera) {
        mTag = tag;
        mDispCoordinate = dispCoordinate;
        mSpeedCamera = speedCamera;
    }

    /** The tag that the spot was asked for under; style mappers pick the spot's style by it. */
    public String getTag() {
        return mTag;
    }

    /** The place where the spot is drawn. */
    public NTGeoLocation getDispCoordinate() {
        return mDispCoordinate.toGeoLocation();
    }

    /** The speed-camera part, or null for another kind of spot. */
    public NTMapSpotSpeedCamera getSpeedCamera() {
        return mSpeedCamera;
    }
}
