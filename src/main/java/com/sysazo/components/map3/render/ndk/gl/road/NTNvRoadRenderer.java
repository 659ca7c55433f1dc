package com.sysazo.components.map3.render.ndk.gl.road;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import render.gl.RenderContext;

/**
 * Native renderer of the roads: the road meshes of the loader drawn with the line paints of the
 * palette. clearPainter drops the painters made for the GL objects that are gone; destroy frees it.
 */
public class NTNvRoadRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative;

    public NTNvRoadRenderer(NTNvHeapMeshLoader meshLoader) {
        mNative = ndkCreate(meshLoader.getNative());
    }

    public synchronized void draw(RenderContext context, NTNvProjectionCamera camera, INTNvPalette palette) {
        ndkRender(mNative, context.getNative().getInstance(), camera.getNative(), palette.getNative());
    }

    public synchronized void clearPainter() {
        ndkClearPainter(mNative);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private static native long ndkCreate(long meshLoader);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long graphicContext, long camera, long palette);

    private native boolean ndkClearPainter(long instance);
}
