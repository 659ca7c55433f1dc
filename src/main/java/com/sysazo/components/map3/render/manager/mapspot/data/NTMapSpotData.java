package com.sysazo.components.map3.render.manager.mapspot.data;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

/** One map spot: where it is shown and, for a speed camera, that part. */
public class NTMapSpotData implements Serializable {

    private final NTMapSpotCoordinate mDispCoordinate;
    private final NTMapSpotSpeedCamera mSpeedCamera;

    public NTMapSpotData(final NTMapSpotCoordinate dispCoordinate, final NTMapSpotSpeedCamera speedCamera) {
        mDispCoordinate = dispCoordinate;
        mSpeedCamera = speedCamera;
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
