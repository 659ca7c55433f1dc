package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

/**
 * Builds, on the native side, the triangles of many sprites cut from one texture grid: each
 * sprite's cell (x, y), location (longitude, latitude in milliseconds), angle and scale; the cell
 * size in UV units and the texture's size in pixels are given first. build writes six vertices
 * (two triangles) a sprite and returns how many sprites it wrote. destroy frees the builder.
 */
public class NTNvGLSpriteBatchBuilder {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative;

    /** centered puts each sprite's centre on its location. */
    public NTNvGLSpriteBatchBuilder(int count, boolean centered, float cellScaleX, float cellScaleY, int width, int height) {
        mNative = ndkCreate(count, centered, cellScaleX, cellScaleY, width, height);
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

    /** vertices takes 3 floats and texCoords 2 floats for each of the 6 vertices of a sprite. */
    public synchronized int build(NTNvProjectionCamera camera, float[] vertices, float[] texCoords) {
        return ndkBuild(mNative, camera.getNative(), vertices, texCoords);
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private static native long ndkCreate(int count, boolean centered, float cellScaleX, float cellScaleY, int width, int height);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetTexArray(long instance, int[] xs, int[] ys);

    private native boolean ndkSetLocationArray(long instance, int[] longitudes, int[] latitudes);

    private native boolean ndkSetAngleArray(long instance, float[] angles);

    private native boolean ndkSetScaleArray(long instance, float[] scales);

    private native int ndkBuild(long instance, long camera, float[] vertices, float[] texCoords);
}
