package com.sysazo.components.map3.render.ndk.gl.windblow;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.grid.NTNvGridRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.Texture;

import render.gl.RenderContext;

/**
 * Draws the wind direction arrows on the native side: one texture for each arrow kind, drawn at
 * a size and thinned out by a cull strength.
 */
public class NTNvWindArrowRenderer extends NTNvGridRenderer {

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

    /** The texture of the arrows of that index; null draws none of them. */
    public synchronized void setTexture(int index, Texture texture) {
        ndkSetTexture(mInstance, index, texture == null ? 0L : texture.getNative().getInstance());
    }

    /** The part of the textures their images fill. */
    public synchronized void setTextureScale(float uScale, float vScale) {
        ndkSetTextureScale(mInstance, uScale, vScale);
    }

    public synchronized void setTextureDrawSize(float width, float height) {
        ndkSetTextureDrawSize(mInstance, width, height);
    }

    public synchronized void setTextureCullStrength(float strength) {
        ndkSetTextureCullStrength(mInstance, strength);
    }

    /** The direction number of the grid cell at that location and mesh scale. */
    public synchronized int getGridDirectionNumber(NTGeoLocation location, int scale, boolean depth) {
        return ndkGetGridDirection(mInstance, location.getLatitude(), location.getLongitude(), scale, depth);
    }

    /** The map is unloaded: the drawn arrows are dropped. */
    public synchronized void onUnload() {
        ndkClear(mInstance);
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

    private native boolean ndkSetTexture(long instance, int index, long texture);

    private native boolean ndkSetTextureScale(long instance, float uScale, float vScale);

    private native boolean ndkSetTextureDrawSize(long instance, float width, float height);

    private native boolean ndkSetTextureCullStrength(long instance, float strength);

    private native int ndkGetGridDirection(long instance, double latitude, double longitude, int scale, boolean depth);
}
