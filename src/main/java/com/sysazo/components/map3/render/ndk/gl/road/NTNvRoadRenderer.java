package com.sysazo.components.map3.render.ndk.gl.road;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import render.gl.RenderContext;

/**
 * Draws the roads of the meshes its loader holds on the native side, styled by a palette; the
 * painters it made from the palette are kept until cleared.
 */
public class NTNvRoadRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance;

    public NTNvRoadRenderer(NTNvHeapMeshLoader meshLoader) {
        mInstance = ndkCreate(meshLoader.getNative());
    }

    public synchronized void draw(RenderContext context, NTNvProjectionCamera camera, INTNvPalette palette) {
        ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), palette.getNative());
    }

    /** Drops the painters made so far; they are made again from the palette on the next draw. */
    public synchronized void clearPainter() {
        ndkClearPainter(mInstance);
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0L;
    }

    private native long ndkCreate(long meshLoader);

    private native boolean ndkRender(long instance, long context, long camera, long palette);

    private native boolean ndkClearPainter(long instance);

    private native boolean ndkDestroy(long instance);
}
