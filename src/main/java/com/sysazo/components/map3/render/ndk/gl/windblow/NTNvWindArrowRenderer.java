package com.sysazo.components.map3.render.ndk.gl.windblow;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import render.gl.RenderContext;
import render.gl.Texture;

/**
 * Native renderer of the wind arrows: one arrow texture per wind level, drawn at the given size
 * and thinned out by the cull strength, from the meshes of the loader. destroy frees it.
 */
public class NTNvWindArrowRenderer {

    private long mNative = ndkCreate();

    public synchronized void setDensity(float density) {
        ndkSetDensity(mNative, density);
    }

    /** A null texture draws no arrow for the level. */
    public synchronized void setTexture(int index, Texture texture) {
        ndkSetTexture(mNative, index, texture == null ? 0L : texture.getNative().getInstance());
    }

    public synchronized void setTextureScale(float uScale, float vScale) {
        ndkSetTextureScale(mNative, uScale, vScale);
    }

    public synchronized void setTextureDrawSize(float width, float height) {
        ndkSetTextureDrawSize(mNative, width, height);
    }

    public synchronized void setTextureCullStrength(float strength) {
        ndkSetTextureCullStrength(mNative, strength);
    }

    /** A null loader draws nothing. */
    public synchronized void setMeshLoader(NTNvHeapMeshLoader loader) {
        ndkSetMeshLoader(mNative, loader == null ? 0L : loader.getNative());
    }

    public synchronized void clearDataCache() {
        ndkClearDataCache(mNative);
    }

    /** The GL objects are gone: the textures set are dropped. */
    public synchronized void onUnload() {
        ndkUnload(mNative);
    }

    /** Whether the arrows still change (a load in progress): the caller then redraws. */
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

    private native boolean ndkSetTexture(long instance, int index, long texture);

    private native boolean ndkSetTextureScale(long instance, float uScale, float vScale);

    private native boolean ndkSetTextureDrawSize(long instance, float width, float height);

    private native boolean ndkSetTextureCullStrength(long instance, float strength);

    private native boolean ndkSetMeshLoader(long instance, long loader);

    private native boolean ndkClearDataCache(long instance);

    private native boolean ndkUnload(long instance);

    private native boolean ndkDraw(long instance, long graphicContext, long camera, boolean forced);
}
