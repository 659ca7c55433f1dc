/*
 * Wraps a native renderer of administrative areas. The constructor creates the native instance,
 * setDataSource passes it the native handles of two data sources, draw renders with a graphic
 * context and camera, and destroy frees it. Every method that uses the handle is synchronized, so
 * these calls never overlap.
 */
package com.sysazo.components.map3.render.ndk.gl.administrative;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource;

/**
 * Draws the administrative areas on the native side: the fills of one data source and the
 * outlines of another.
 */
public class NTNvGLAdministrativePolygonRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Created when each renderer is built, after the static block has loaded both libraries.
     */
    private long mNative = ndkCreate();

    public synchronized void setDataSource(NativeIDataSource fillSource, NativeIDataSource lineSource) {
        // A null source throws NullPointerException here, before the native call.
        ndkSetDataSource(mNative, fillSource.getInstance(), lineSource.getInstance());
    }

    public synchronized void draw(NativeGraphicContext context, NTNvProjectionCamera camera) {
        ndkDraw(mNative, context.getInstance(), camera.getNative());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        // After destroy, any later call passes 0 as the instance.
        mNative = 0L;
    }

    private native long ndkCreate();

    private native boolean ndkSetDataSource(long instance, long fillSource, long lineSource);

    private native boolean ndkDraw(long instance, long graphicContext, long camera);

    private native boolean ndkDestroy(long instance);
}
