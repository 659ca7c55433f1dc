package com.sysazo.components.map3.render.ndk.gl.administrative;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext;
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource;

/**
 * Native renderer of administrative areas: their fills, then their border lines on top, each
 * taken from its own data source. destroy frees it.
 */
public class NTNvGLAdministrativePolygonRenderer {

    private long mNative = ndkCreate();

    public synchronized void setDataSource(NativeIDataSource fills, NativeIDataSource lines) {
        ndkSetDataSource(mNative, fills.getInstance(), lines.getInstance());
    }

    public synchronized boolean draw(NativeGraphicContext graphicContext, NTNvProjectionCamera camera) {
        return ndkDraw(mNative, graphicContext.getInstance(), camera.getNative());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private static native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetDataSource(long instance, long fills, long lines);

    private native boolean ndkDraw(long instance, long graphicContext, long camera);
}
