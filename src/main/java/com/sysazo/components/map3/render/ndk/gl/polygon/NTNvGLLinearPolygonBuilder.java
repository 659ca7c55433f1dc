package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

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

    public synchronized void addLinearLocationList(List<NTGeoLocation> locations) {
        double[] coordinates = new double[locations.size() * 2];
        for (int i = 0; i < locations.size(); i++) {
            coordinates[i * 2] = locations.get(i).getLatitude();
            coordinates[i * 2 + 1] = locations.get(i).getLongitude();
        }
        ndkAddLocations(mNative, coordinates);
    }

    /** The rectangle the outline spans; an empty one while the native side gives none. */
    public synchronized NTGeoRect getGeoRect() {
        return NTNvGLBinaryPolygonBuilder.toGeoRect(ndkGetGeoRect(mNative));
    }

    /** The polygon, or null when the native side built none. */
    public synchronized NTNvGLPolygon build() {
        long polygon = ndkBuild(mNative);
        return polygon == 0L ? null : new NTNvGLPolygon(polygon);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0L;
    }

    private native long ndkCreate();

    private native boolean ndkAddLocations(long instance, double[] coordinates);

    private native int[] ndkGetGeoRect(long instance);

    private native long ndkBuild(long instance);

    private native boolean ndkDestroy(long instance);
}
