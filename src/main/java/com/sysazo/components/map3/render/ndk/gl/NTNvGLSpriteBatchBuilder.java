package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

/**
 * Lays out a batch of sprites from one sheet on the native side: each sprite's cell in the sheet,
 * its location, angle and scale are set as arrays, and build writes the triangles (six vertices a
 * sprite) that the camera sees, returning how many sprites it wrote.
 */
public class NTNvGLSpriteBatchBuilder {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative;

    public NTNvGLSpriteBatchBuilder(int count, boolean billboard, float scaleX, float scaleY, float width, float height) {
        mNative = ndkCreate(count, billboard, scaleX, scaleY, width, height);
    }

    public synchronized NTNvGLSpriteBatchBuilder setTexArray(int[] xs, int[] ys) {
        ndkSetTexArray(mNative, xs, ys);
        return this;
    }

    public synchronized NTNvGLSpriteBatchBuilder setLocationArray(int[] longitudes, int[] latitudes) {
        ndkSetLocationArray(mNative, longitudes, latitudes);
        return this;
    }

    public synchronized NTNvGLSpriteBatchBuilder setAngleArray(float[] angles) {
        ndkSetAngleArray(mNative, angles);
        return this;
    }

    public synchronized NTNvGLSpriteBatchBuilder setScaleArray(float[] scales) {
        ndkSetScaleArray(mNative, scales);
        return this;
    }

    public synchronized int build(NTNvProjectionCamera camera, float[] vertices, float[] texCoords) {
        return ndkBuild(mNative, camera.getNative(), vertices, texCoords);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0L;
    }

    private native long ndkCreate(int count, boolean billboard, float scaleX, float scaleY, float width, float height);

    private native boolean ndkSetTexArray(long instance, int[] xs, int[] ys);

    private native boolean ndkSetLocationArray(long instance, int[] longitudes, int[] latitudes);

    private native boolean ndkSetAngleArray(long instance, float[] angles);

    private native boolean ndkSetScaleArray(long instance, float[] scales);

    private native int ndkBuild(long instance, long camera, float[] vertices, float[] texCoords);

    private native boolean ndkDestroy(long instance);
}
