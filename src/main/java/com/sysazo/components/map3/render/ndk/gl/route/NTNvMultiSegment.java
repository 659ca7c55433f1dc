package com.sysazo.components.map3.render.ndk.gl.route;

import android.graphics.PointF;
import android.graphics.RectF;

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

    /**
     * The native object of the first segment whose line, as drawn on the ground plane of the
     * camera and widened by width, crosses the area (ground coordinates), or 0 when none does;
     * the crossing point is put in out.
     */
    public synchronized long intersectsByGround(NTNvProjectionCamera camera, RectF area, float width, PointF out) {
        float[] point = new float[2];
        long segment = ndkIntersectsByGround(mNative, camera.getNative(), area.left, area.top, area.right, area.bottom,
                width, point);
        if (segment != 0) {
            out.set(point[0], point[1]);
        }
        return segment;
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

    private native long ndkIntersectsByGround(long instance, long camera, float left, float top, float right,
                                              float bottom, float width, float[] point);
}
