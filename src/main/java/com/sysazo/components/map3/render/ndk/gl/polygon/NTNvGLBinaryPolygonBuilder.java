package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

/**
 * Builds native polygons from a polygon binary as the server sends it (an administrative area's
 * shape): the native side parses the binary, gives its bounds, and builds either a styled polygon
 * (the colours and line width set here) or the parsed polygons data that the geometry builders
 * take. destroy frees the builder, not what it built.
 */
public class NTNvGLBinaryPolygonBuilder {

    private long mNative = ndkCreate();

    public synchronized void setBinary(byte[] binary) {
        ndkSetBinary(mNative, binary);
    }

    /**
     * The bounds of the binary's polygons: min latitude, min longitude, max latitude, max longitude
     * in milliseconds from the native side; empty when it gives none.
     */
    public synchronized NTGeoRect getGeoRect() {
        int[] rect = ndkGetGeoRect(mNative);
        if (rect == null || rect.length < 4) {
            return new NTGeoRect();
        }
        return new NTGeoRect(new NTGeoLocation(rect[0], rect[1]), new NTGeoLocation(rect[2], rect[3]));
    }

    public synchronized void setColor(int color) {
        ndkSetColor(mNative, color);
    }

    public synchronized void setLineColor(int color) {
        ndkSetLineColor(mNative, color);
    }

    public synchronized void setLineWidth(float width) {
        ndkSetLineWidth(mNative, width);
    }

    /** Null when the native side builds no polygon. */
    public synchronized NTNvGLPolygon build() {
        long polygon = ndkBuild(mNative);
        return polygon == 0L ? null : new NTNvGLPolygon(polygon);
    }

    /** The parsed polygons for the geometry builders; null when the binary holds none. */
    public synchronized NTNvAdministrativePolygonsData buildData() {
        long data = ndkBuildData(mNative);
        return data == 0L ? null : new NTNvAdministrativePolygonsData(data);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private static native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetBinary(long instance, byte[] binary);

    private native int[] ndkGetGeoRect(long instance);

    private native boolean ndkSetColor(long instance, int color);

    private native boolean ndkSetLineColor(long instance, int color);

    private native boolean ndkSetLineWidth(long instance, float width);

    private native long ndkBuild(long instance);

    private native long ndkBuildData(long instance);
}
