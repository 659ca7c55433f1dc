package com.sysazo.components.map3.render.ndk;

import android.graphics.RectF;

/**
 * Keeps the screen areas already taken by labels and icons on the native side: isSpace answers
 * whether a rectangle (optionally turned about a pivot) is still free and takes it when it is.
 */
public class NTNvPolygonReductor {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private native long ndkCreate();

    private native boolean ndkIsSpace(long instance, float left, float top, float right, float bottom);

    private native boolean ndkIsSpaceRotate(long instance, float left, float top, float right, float bottom,
            float pivotX, float pivotY, float angle);

    private native boolean ndkAddSpace(long instance, float left, float top, float right, float bottom);

    private native boolean ndkCopy(long instance, long source);

    private native boolean ndkClear(long instance);

    private native boolean ndkDestroy(long instance);

    private long mInstance;

    public NTNvPolygonReductor() {
        mInstance = ndkCreate();
    }

    public long getNative() {
        return mInstance;
    }

    public synchronized boolean isSpace(float left, float top, float right, float bottom) {
        return ndkIsSpace(mInstance, left, top, right, bottom);
    }

    public synchronized boolean isSpace(float left, float top, float right, float bottom,
            float pivotX, float pivotY, float angle) {
        return ndkIsSpaceRotate(mInstance, left, top, right, bottom, pivotX, pivotY, angle);
    }

    public boolean isSpace(RectF rect) {
        return isSpace(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** Marks the rectangle as taken, without asking whether it was free. */
    public synchronized void addSpace(RectF rect) {
        ndkAddSpace(mInstance, rect.left, rect.top, rect.right, rect.bottom);
    }

    /** Takes over the areas of another reductor, dropping its own. */
    public synchronized void copy(NTNvPolygonReductor source) {
        ndkCopy(mInstance, source.getNative());
    }

    public synchronized void clear() {
        ndkClear(mInstance);
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }
}
