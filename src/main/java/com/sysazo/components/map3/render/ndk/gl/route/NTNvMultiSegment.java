package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import render.gl.RenderContext;

/**
 * Lines drawn together with one stroke painter: the native renderer strokes every segment added
 * since the last clear. The segments stay owned by their holders; destroy frees only this object.
 */
public class NTNvMultiSegment {

    private long mNative = ndkCreate();

    public synchronized void addSegment(NTNvLocationSegment segment) {
        ndkAddSegment(mNative, segment.getNative());
    }

    public synchronized void clear() {
        ndkClear(mNative);
    }

    /** Nothing is drawn without a context, a camera or a painter. */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera, INTNvGLStrokePainter painter) {
        if (context == null || camera == null || painter == null) {
            return;
        }
        ndkRender(mNative, context.getNative().getInstance(), camera.getNative(), painter.getNative());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkAddSegment(long instance, long segment);

    private native boolean ndkClear(long instance);

    private native boolean ndkRender(long instance, long graphicContext, long camera, long painter);
}
