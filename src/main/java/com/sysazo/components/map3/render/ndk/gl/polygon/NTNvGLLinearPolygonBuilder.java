package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.Arrays;
import java.util.List;

/**
 * Builds a polygon on the native side from the locations of its outline, in order.
 */
public class NTNvGLLinearPolygonBuilder {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative = ndkCreate();

    /** The outline's latitudes and longitudes in milliseconds, in pairs, for a polygon built without the native side. */
    private int[] mCoordinates = new int[0];

    public synchronized void addLinearLocationList(List<NTGeoLocation> locations) {
        int[] coordinates = new int[locations.size() * 2];
        for (int i = 0; i < locations.size(); i++) {
            coordinates[i * 2] = locations.get(i).getLatitudeMillSec();
            coordinates[i * 2 + 1] = locations.get(i).getLongitudeMillSec();
        }
        ndkAddLocations(mNative, coordinates);
        if (mNative == 0L) {
            int[] all = Arrays.copyOf(mCoordinates, mCoordinates.length + coordinates.length);
            System.arraycopy(coordinates, 0, all, mCoordinates.length, coordinates.length);
            mCoordinates = all;
        }
    }

    /** The rectangle the outline spans; an empty one while the native side gives none. */
    public synchronized NTGeoRect getGeoRect() {
        return NTNvGLBinaryPolygonBuilder.toGeoRect(ndkGetGeoRect(mNative));
    }

    /**
     * The polygon, or null when the native side built none. Without the native builder (no native
     * object) an outline of three points or more makes a polygon that keeps it on the Java side.
     */
    public synchronized NTNvGLPolygon build() {
        long polygon = ndkBuild(mNative);
        if (polygon == 0L && mNative == 0L && mCoordinates.length >= 6) {
            return new NTNvGLPolygon(mCoordinates);
        }
        return polygon == 0L ? null : new NTNvGLPolygon(polygon);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0L;
    }

    private native long ndkCreate();

    private native boolean ndkAddLocations(long instance, int[] coordinates);

    private native int[] ndkGetGeoRect(long instance);

    private native long ndkBuild(long instance);

    private native boolean ndkDestroy(long instance);
}
