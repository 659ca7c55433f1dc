package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D;

import render.gl.RenderContext;

/**
 * A filled and outlined polygon on the native side, made by a polygon builder: its fill colour,
 * line colour and width and an optional fill texture are set here, the native renderer draws it
 * and tells whether a point lies inside it.
 */
public class NTNvGLPolygon {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative;

    /** The outline (latitudes and longitudes in milliseconds, in pairs) of a polygon that has no native object. */
    private int[] mOutline;

    NTNvGLPolygon(long instance) {
        mNative = instance;
    }

    NTNvGLPolygon(int[] outline) {
        mOutline = outline;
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

    /** The fill texture; null fills with the colour alone. */
    public synchronized void setTexture(NativeITexture2D texture) {
        ndkSetTexture(mNative, texture == null ? 0L : texture.getInstance());
    }

    public synchronized void render(RenderContext context, NTNvProjectionCamera camera) {
        ndkRender(mNative, context.getNative().getInstance(), camera.getNative());
    }

    public synchronized boolean intersectsPointByWorld(NTGeoLocation location) {
        if (mNative == 0L && mOutline != null) {
            // No native object: the even-odd rule over the outline's edges, as a ray from the point
            // towards growing longitude crosses them.
            double lat = location.getLatitudeMillSec(), lon = location.getLongitudeMillSec();
            boolean inside = false;
            for (int i = 0, j = mOutline.length - 2; i < mOutline.length; j = i, i += 2) {
                double lat1 = mOutline[i], lon1 = mOutline[i + 1], lat2 = mOutline[j], lon2 = mOutline[j + 1];
                if ((lat1 > lat) != (lat2 > lat) && lon < lon1 + (lon2 - lon1) * (lat - lat1) / (lat2 - lat1)) {
                    inside = !inside;
                }
            }
            return inside;
        }
        return ndkIntersectsPoint(mNative, location.getLatitude(), location.getLongitude());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0L;
    }

    private native boolean ndkSetColor(long instance, int color);

    private native boolean ndkSetLineColor(long instance, int color);

    private native boolean ndkSetLineWidth(long instance, float width);

    private native boolean ndkSetTexture(long instance, long texture);

    private native boolean ndkRender(long instance, long graphicContext, long camera);

    private native boolean ndkIntersectsPoint(long instance, double latitude, double longitude);

    private native boolean ndkDestroy(long instance);
}
