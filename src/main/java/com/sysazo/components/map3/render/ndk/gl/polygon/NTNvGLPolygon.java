package com.sysazo.components.map3.render.ndk.gl.polygon;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D;

import render.gl.RenderContext;

/**
 * A filled, outlined polygon held by the native renderer: its fill and line colours (ARGB), line
 * width, optional fill texture, and the test of a point against its area. destroy frees it.
 */
public class NTNvGLPolygon {

    private long mNative;

    public NTNvGLPolygon(long instance) {
        mNative = instance;
    }

    public long getNative() {
        return mNative;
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

    /** A null texture fills with the colour alone. */
    public synchronized void setTexture(NativeITexture2D texture) {
        ndkSetTexture(mNative, texture == null ? 0L : texture.getInstance());
    }

    public synchronized boolean intersectsPointByWorld(NTGeoLocation location) {
        return ndkIntersectsPoint(mNative, location.getLatitudeMillSec(), location.getLongitudeMillSec());
    }

    /** Nothing is drawn without a context or a camera. */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera) {
        if (context == null || camera == null) {
            return;
        }
        ndkRender(mNative, context.getNative().getInstance(), camera.getNative());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetColor(long instance, int color);

    private native boolean ndkSetLineColor(long instance, int color);

    private native boolean ndkSetLineWidth(long instance, float width);

    private native boolean ndkSetTexture(long instance, long texture);

    private native boolean ndkIntersectsPoint(long instance, int latitude, int longitude);

    private native boolean ndkRender(long instance, long graphicContext, long camera);
}
