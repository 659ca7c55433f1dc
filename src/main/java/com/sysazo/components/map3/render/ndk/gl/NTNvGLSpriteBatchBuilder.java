package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

/**
 * スプライト一括描画の頂点作成クラスNDK版のラッパークラス。
 * Builds the triangles of many sprites of one texture atlas at once: each sprite is one cell of the
 * atlas (its column and row), placed at a location, turned by its angle and sized by its scale.
 */
public class NTNvGLSpriteBatchBuilder {

    static {
        // Loaded once at class initialisation; NvShared is loaded before NvRenderer.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance;

    private native long ndkCreate(int count, boolean centered, float cellU, float cellV, int width, int height);

    private native boolean ndkSetTexArray(long instance, int[] xs, int[] ys);

    private native boolean ndkSetLocationArray(long instance, int[] lons, int[] lats);

    private native boolean ndkSetAngleArray(long instance, float[] angles);

    private native boolean ndkSetScaleArray(long instance, float[] scales);

    private native int ndkBuild(long instance, long camera, float[] vertices, float[] texCoords);

    private native boolean ndkDestroy(long instance);

    /**
     * @param count スプライト数
     * @param centered スプライトを位置の中心に置くか
     * @param cellU アトラス1セルの幅（UV）
     * @param cellV アトラス1セルの高さ（UV）
     * @param width スプライトの幅（ピクセル）
     * @param height スプライトの高さ（ピクセル）
     */
    public NTNvGLSpriteBatchBuilder(int count, boolean centered, float cellU, float cellV, int width, int height) {
        mInstance = ndkCreate(count, centered, cellU, cellV, width, height);
    }

    public NTNvGLSpriteBatchBuilder setTexArray(int[] xs, int[] ys) {
        ndkSetTexArray(mInstance, xs, ys);
        return this;
    }

    public NTNvGLSpriteBatchBuilder setLocationArray(int[] lons, int[] lats) {
        ndkSetLocationArray(mInstance, lons, lats);
        return this;
    }

    public NTNvGLSpriteBatchBuilder setAngleArray(float[] angles) {
        ndkSetAngleArray(mInstance, angles);
        return this;
    }

    public NTNvGLSpriteBatchBuilder setScaleArray(float[] scales) {
        ndkSetScaleArray(mInstance, scales);
        return this;
    }

    /**
     * 頂点（3要素）とテクスチャ座標（2要素）を、スプライト1つにつき6頂点ずつ書き込みます。
     *
     * @return 書き込んだスプライト数
     */
    public int build(NTNvProjectionCamera camera, float[] vertices, float[] texCoords) {
        return ndkBuild(mInstance, camera.getNative(), vertices, texCoords);
    }

    public void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }
}
