package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.List;

/**
 * Builds a native polygon from rings of locations. The bounds of every location added are kept
 * on the Java side. destroy frees the builder, not the polygons it built.
 */
public class NTNvGLLinearPolygonBuilder {

    private long mNative = ndkCreate();

    private final NTGeoRect mGeoRect = new NTGeoRect();

    /** Adds one ring, its locations in order. */
    public synchronized void addLinearLocationList(List<NTGeoLocation> locations) {
        int[] points = new int[locations.size() * 2];
        for (int i = 0; i < locations.size(); i++) {
            NTGeoLocation location = locations.get(i);
            points[i * 2] = location.getLatitudeMillSec();
            points[i * 2 + 1] = location.getLongitudeMillSec();
            extend(location);
        }
        ndkAddLinearLocations(mNative, points);
    }

    /** The bounds of the locations added so far; empty before any. */
    public synchronized NTGeoRect getGeoRect() {
        return new NTGeoRect(new NTGeoLocation(mGeoRect.getMinLocation()), new NTGeoLocation(mGeoRect.getMaxLocation()));
    }

    /** Null when the native side builds no polygon. */
    public synchronized NTNvGLPolygon build() {
        long polygon = ndkBuild(mNative);
        return polygon == 0L ? null : new NTNvGLPolygon(polygon);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private void extend(NTGeoLocation location) {
        if (!mGeoRect.existValue()) {
            mGeoRect.setMinLocation(location);
            mGeoRect.setMaxLocation(location);
            return;
        }
        NTGeoLocation min = mGeoRect.getMinLocation();
        NTGeoLocation max = mGeoRect.getMaxLocation();
        mGeoRect.setMinLocation(new NTGeoLocation(Math.min(min.getLatitudeMillSec(), location.getLatitudeMillSec()),
                Math.min(min.getLongitudeMillSec(), location.getLongitudeMillSec())));
        mGeoRect.setMaxLocation(new NTGeoLocation(Math.max(max.getLatitudeMillSec(), location.getLatitudeMillSec()),
                Math.max(max.getLongitudeMillSec(), location.getLongitudeMillSec())));
    }

    private static native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkAddLinearLocations(long instance, int[] points);

    private native long ndkBuild(long instance);
}
