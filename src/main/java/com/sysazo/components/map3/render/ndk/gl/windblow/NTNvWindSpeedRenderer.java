package com.sysazo.components.map3.render.ndk.gl.windblow;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;

/**
 * Draws the wind speed grid on the native side: each speed level in its colour.
 */
public class NTNvWindSpeedRenderer extends NTNvGridRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private static final int DEFAULT_CACHE_CAPACITY = 1;

    private long mInstance = ndkCreate();

    private final NTNvHeapMeshLoader mEmptyLoader = new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY);

    /** Set by setMeshLoader and reset by clearDataCache; while false, onDraw draws nothing. */
    private boolean mHasData;

    /** The loader of the wind meshes to draw; null is ignored. */
    public synchronized void setMeshLoader(NTNvHeapMeshLoader loader) {
        if (loader == null) {
            return;
        }
        mHasData = true;
        ndkSetLoader(mInstance, loader.getNative());
    }

    public synchronized void setDensity(float density) {
        ndkSetDensity(mInstance, density);
    }

    /** Drops the wind data: an empty loader is set and the drawn cache cleared. */
    public synchronized void clearDataCache() {
        mHasData = false;
        ndkSetLoader(mInstance, mEmptyLoader.getNative());
        ndkClear(mInstance);
    }

    /** The colour of a speed level. */
    public synchronized void setColor(int level, int a, int r, int g, int b) {
        ndkSetColor(mInstance, level, a, r, g, b);
    }

    /** The speed level of the grid cell at that location and mesh scale. */
    public synchronized int getGridSpeedLevel(NTGeoLocation location, int scale, boolean depth) {
        return ndkGetGridLevel(mInstance, location.getLatitude(), location.getLongitude(), scale, depth);
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        ndkDestroy(mInstance);
        mInstance = 0;
        mEmptyLoader.destroy();
    }

    @Override
    public synchronized boolean onDraw(RenderContext context, NTNvProjectionCamera camera, boolean depth) {
        if (!mHasData) {
            return false;
        }
        return ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), depth);
    }

    private native long ndkCreate();

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkSetDensity(long instance, float density);

    private native boolean ndkClear(long instance);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long context, long camera, boolean depth);

    private native boolean ndkSetColor(long instance, int level, int a, int r, int g, int b);

    private native int ndkGetGridLevel(long instance, double latitude, double longitude, int scale, boolean depth);
}
