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

    NTNvGLPolygon(long instance) {
        mNative = instance;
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
