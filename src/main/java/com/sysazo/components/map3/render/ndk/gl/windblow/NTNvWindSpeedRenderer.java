package com.sysazo.components.map3.render.ndk.gl.windblow;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;

/**
 * Native renderer of the wind speed grid: each wind level's cells filled in that level's colour,
 * from the meshes of the loader. destroy frees it.
 */
public class NTNvWindSpeedRenderer {

    private long mNative = ndkCreate();

    public synchronized void setDensity(float density) {
        ndkSetDensity(mNative, density);
    }

    public synchronized void setColor(int gridNumber, int alpha, int red, int green, int blue) {
        ndkSetColor(mNative, gridNumber, alpha, red, green, blue);
    }

    /** A null loader draws nothing. */
    public synchronized void setMeshLoader(NTNvHeapMeshLoader loader) {
        ndkSetMeshLoader(mNative, loader == null ? 0L : loader.getNative());
    }

    public synchronized void clearDataCache() {
        ndkClearDataCache(mNative);
    }

    /** Whether the grid still changes (a load in progress): the caller then redraws. */
    public synchronized boolean draw(RenderContext context, NTNvProjectionCamera camera, boolean forced) {
        return ndkDraw(mNative, context.getNative().getInstance(), camera.getNative(), forced);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private static native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetDensity(long instance, float density);

    private native boolean ndkSetColor(long instance, int gridNumber, int alpha, int red, int green, int blue);

    private native boolean ndkSetMeshLoader(long instance, long loader);

    private native boolean ndkClearDataCache(long instance);

    private native boolean ndkDraw(long instance, long graphicContext, long camera, boolean forced);
}
