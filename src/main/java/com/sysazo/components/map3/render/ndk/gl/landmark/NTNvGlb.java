/*
 * Wraps a native GLB model built from an in-memory byte array. After construction, callers tune
 * its appearance with alpha, ambient light and per-material diffuse and specular color filters.
 * They then draw it each frame, either with separate X, Y and Z scales or with one scale plus a
 * tilt. dispose releases GL objects through a render context, while unload and destroy act on the
 * native instance itself; destroy zeroes the handle, so a second call does nothing. Every method
 * except getDisplayRect synchronizes on the instance, so draws and setting changes do not
 * interleave.
 */
package com.sysazo.components.map3.render.ndk.gl.landmark;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.Map;

import app.color.FloatColor;

import render.gl.RenderContext;

/**
 * GLBを描画するためのクラスNDK版のラッパークラス。
 */
public class NTNvGlb {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private native long ndkCreate(byte[] data);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkUnload(long instance);

    private native boolean ndkRender(long instance, long context, long camera, float x,
                                     float y, float rotation, float scaleX, float scaleY, float scaleZ);

    private native boolean ndkRenderTilted(long instance, long context, long camera, float x,
                                           float y, float rotation, float tilt, float scale);

    private native boolean ndkDispose(long instance, long context);

    private native boolean ndkSetAlpha(long instance, float alpha);

    private native boolean ndkSetAmbient(long instance, float ambient);

    private native boolean ndkAddDiffuseFilter(long instance, String name, float r,
                                               float g, float b);

    private native boolean ndkClearDiffuseFilter(long instance);

    private native boolean ndkAddSpecularFilter(long instance, String name, float r, float g, float b, float shininess);

    private native boolean ndkClearSpecularFilter(long instance);

    private native boolean ndkGetDisplayRect(long instance, RectF rect);

    /**
     * Native handle from ndkCreate; destroy resets it to 0, and that value also serves as its
     * guard against destroying twice.
     */
    private long mInstance;

    public NTNvGlb(byte[] source) {
        mInstance = ndkCreate(source);
    }

    public synchronized void unload() {
        ndkUnload(mInstance);
    }

    public synchronized void destroy() {
        // The zero check makes repeated destroy calls do nothing.
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
    }

    /**
     * GLオブジェクトを解放する。
     *
     * @param context 描画コンテキスト
     */
    public synchronized void dispose(RenderContext context) {
        ndkDispose(mInstance, context.getNative().getInstance());
    }

    /**
     * 描画する。
     *
     * @param context  描画コンテキスト
     * @param camera   NTNvProjectionCameraのインスタンス
     * @param coord    座標
     * @param rotation 回転
     * @param scaleX   スケール(X軸)
     * @param scaleY   スケール(Y軸)
     * @param scaleZ   スケール(Z軸)
     */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera, PointF coord,
                                    float rotation, float scaleX, float scaleY, float scaleZ) {
        // The point is split into its x and y fields, followed by the rotation and then the three
        // per-axis scales in X, Y, Z order.
        ndkRender(mInstance, context.getNative().getInstance(), camera.getNative(), coord.x, coord.y,
                rotation, scaleX, scaleY, scaleZ);
    }

    /**
     * 同じスケールで全軸を拡大して描画する。
     *
     * @param context  描画コンテキスト
     * @param camera   NTNvProjectionCamera のインスタンス
     * @param coord    座標
     * @param scale    スケール(全軸)
     * @param rotation 回転
     * @param tilt     傾き
     */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera, PointF coord,
                                    float scale, float rotation, float tilt) {
        // This overload takes scale before rotation and tilt, but the native call takes rotation,
        // tilt and then scale, so the arguments are reordered here; keep this mapping in step when
        // editing either signature.
        ndkRenderTilted(mInstance, context.getNative().getInstance(), camera.getNative(), coord.x, coord.y,
                rotation, tilt, scale);
    }

    /**
     * 拡散光フィルタを設定する。
     *
     * @param filterMap マテリアル名と色のマップ
     */
    public synchronized void setDiffuseFilter(Map<String, FloatColor> filterMap) {
        // Existing diffuse filters are cleared first, so the map replaces them rather than adding
        // to them. An empty map leaves no filters, and a null map throws only after the clear has
        // already run.
        ndkClearDiffuseFilter(mInstance);
        for (Map.Entry<String, FloatColor> entry : filterMap.entrySet()) {
            String key = entry.getKey();
            FloatColor floatColor = entry.getValue();
            // Each entry adds one filter keyed by material name, using the first three color
            // values as red, green and blue; values 1.0, 0.5, 0.0 pass r=1.0, g=0.5, b=0.0.
            ndkAddDiffuseFilter(mInstance, key, floatColor.getValues()[0], floatColor.getValues()[1], floatColor.getValues()[2]);
        }
    }

    /**
     * 鏡面光フィルタを設定する。
     *
     * @param filterMap マテリアル名と色のマップ
     */
    public synchronized void setSpecularFilter(Map<String, FloatColor> filterMap) {
        // As with the diffuse filters, the specular filters are replaced wholesale by the map's
        // contents.
        ndkClearSpecularFilter(mInstance);
        for (Map.Entry<String, FloatColor> entry : filterMap.entrySet()) {
            String key = entry.getKey();
            FloatColor floatColor = entry.getValue();
            // The fourth color value is passed as the shininess, so each FloatColor here must hold
            // at least four values; with values 0.2, 0.2, 0.2, 8.0 the filter gets r=g=b=0.2 and
            // shininess 8.0.
            ndkAddSpecularFilter(mInstance, key, floatColor.getValues()[0], floatColor.getValues()[1], floatColor.getValues()[2], floatColor.getValues()[3]);
        }
    }

    /**
     * 環境光度を設定する。
     *
     * @param ambient 環境光度
     */
    public synchronized void setAmbient(float ambient) {
        ndkSetAmbient(mInstance, ambient);
    }

    /**
     * アルファ値を設定する。
     *
     * @param alpha アルファ値
     */
    public synchronized void setAlpha(float alpha) {
        ndkSetAlpha(mInstance, alpha);
    }

    /**
     * 外包矩形を取得する。
     *
     * @return 座標情報を格納した{@link android.graphics.RectF}
     */
    public RectF getDisplayRect() {
        // A fresh rectangle is allocated on every call and filled by the native side; the native
        // success flag is ignored, so on failure the caller gets the rectangle as constructed.
        RectF rectF = new RectF();
        ndkGetDisplayRect(mInstance, rectF);
        return rectF;
    }
}
