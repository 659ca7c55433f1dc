package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

/**
 * Builds polygons on the native side from the binary shape data of an area (administrative areas,
 * postal code areas): one styled polygon, or the parsed polygons for the geometry builders.
 */
public class NTNvGLBinaryPolygonBuilder {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative = ndkCreate();

    public synchronized void setBinary(byte[] binary) {
        ndkSetBinary(mNative, binary);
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

    /** The rectangle the shapes span; an empty one while the native side gives none. */
    public synchronized NTGeoRect getGeoRect() {
        return toGeoRect(ndkGetGeoRect(mNative));
    }

    /** The same rectangle, as the administrative polygons' manager names it. */
    public NTGeoRect getBoundingRect() {
        return getGeoRect();
    }

    /** The polygon, or null when the native side built none. */
    public synchronized NTNvGLPolygon build() {
        long polygon = ndkBuild(mNative);
        return polygon == 0L ? null : new NTNvGLPolygon(polygon);
    }

    /** The parsed polygons, or null when the binary held none. */
    public synchronized NTNvAdministrativePolygonsData buildData() {
        long data = ndkBuildData(mNative);
        return data == 0L ? null : new NTNvAdministrativePolygonsData(data);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0L;
    }

    /** A rectangle from the native side's min and max latitude and longitude in milliseconds. */
    static NTGeoRect toGeoRect(int[] rect) {
        if (rect == null || rect.length < 4) {
            return new NTGeoRect();
        }
        return new NTGeoRect(new NTGeoLocation(rect[0], rect[1]), new NTGeoLocation(rect[2], rect[3]));
    }

    private native long ndkCreate();

    private native boolean ndkSetBinary(long instance, byte[] binary);

    private native boolean ndkSetColor(long instance, int color);

    private native boolean ndkSetLineColor(long instance, int color);

    private native boolean ndkSetLineWidth(long instance, float width);

    private native int[] ndkGetGeoRect(long instance);

    private native long ndkBuild(long instance);

    private native long ndkBuildData(long instance);

    private native boolean ndkDestroy(long instance);
}
