/*
 * Wraps a native FBX model loaded from a file path. Callers place the model with a geographic
 * location, world scale, angle, tilt, offset and scale, and adjust its look with ambient light,
 * alpha and a theme color. They can choose a motion and draw the model with a render context and
 * camera. dispose releases GL objects through a context, while unload and destroy act on the
 * native instance, and destroy leaves the handle at 0. Every method except getDisplayRect
 * synchronizes on the instance.
 */
package com.sysazo.components.map3.render.ndk.gl.objes;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import render.gl.RenderContext;

/**
 * FBXを描画するためのクラスNDK版のラッパークラス
 */
public class NTNvFbxes {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private native long ndkCreate(String path);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkUnload(long instance);

    private native boolean ndkRender(long instance, long context, long camera);

    private native boolean ndkDispose(long instance, long context);

    private native boolean ndkHasAnimation(long instance);

    private native boolean ndkSetMotion(long instance, String name);

    private native boolean ndkSetAmbient(long instance, float ambient);

    private native boolean ndkSetScale(long instance, float scale);

    private native boolean ndkSetLocation(long instance, int longitude, int latitude);

    private native boolean ndkSetWorldScale(long instance, float scale);

    private native boolean ndkSetAngle(long instance, float angle);

    private native boolean ndkSetTilt(long instance, float tilt);

    private native boolean ndkSetOffset(long instance, float x, float y);

    private native boolean ndkSetAlpha(long instance, float alpha);

    private native boolean ndkSetThemeColor(long instance, String themeColor);

    private native boolean ndkGetDisplayRect(long instance, RectF rect);

    /**
     * Native handle created from the path; destroy sets it to 0.
     */
    private long mInstance;

    public NTNvFbxes(String path) {
        // The path string is handed to native code as is, and this class does not check it.
        mInstance = ndkCreate(path);
    }

    /**
     * アンロードする。
     */
    public synchronized void unload() {
        ndkUnload(mInstance);
    }

    /**
     * インスタンスを破棄する。
     */
    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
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
     * アニメーションを持つか返す。
     *
     * @return アニメーションを持つときtrue
     */
    public synchronized boolean hasAnimation() {
        // The native result is returned as is, unlike most setters here, which drop theirs.
        return ndkHasAnimation(mInstance);
    }

    /**
     * モーションを設定する。
     *
     * @return 成功したときtrue
     */
    public synchronized boolean setMotion(String motion) {
        // The motion name is passed through unchanged and the native success flag is returned, so
        // callers learn whether the native side accepted it.
        return ndkSetMotion(mInstance, motion);
    }

    /**
     * 描画する。
     *
     * @param context 描画コンテキスト
     * @param camera  NTNvProjectionCameraのインスタンス
     */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera) {
        // Only the handles are passed; position, scale, angle and the other settings come from
        // earlier setter calls, since none of them are sent here.
        ndkRender(mInstance, context.getNative().getInstance(), camera.getNative());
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
     * 表示位置を設定する。
     *
     * @param coord 設定する座標
     */
    public synchronized void setLocation(NTGeoLocation coord) {
        // The location is sent as the integer values of getLongitudeMillSec and
        // getLatitudeMillSec, with longitude first.
        ndkSetLocation(mInstance, coord.getLongitudeMillSec(),
                coord.getLatitudeMillSec());
    }

    /**
     * ワールドスケールを設定する。
     *
     * @param worldScale 設定するスケール
     */
    public synchronized void setWorldScale(float worldScale) {
        ndkSetWorldScale(mInstance, worldScale);
    }

    /**
     * 回転角度を設定する。
     *
     * @param angle 設定する回転角度
     */
    public synchronized void setAngle(float angle) {
        ndkSetAngle(mInstance, angle);
    }

    /**
     * 傾斜角度を設定する。
     *
     * @param tilt 設定する傾斜角度
     */
    public synchronized void setTilt(float tilt) {
        ndkSetTilt(mInstance, tilt);
    }

    /**
     * テーマカラーを設定する。
     *
     * @param themeColor 設定するテーマカラー
     * @return 成功したときtrue
     */
    public synchronized boolean setThemeColor(String themeColor) {
        // Unlike most setters here, this one returns the native success flag to the caller.
        return ndkSetThemeColor(mInstance, themeColor);
    }

    /**
     * スケールを設定する。
     *
     * @param scale 設定するスケール
     */
    public synchronized void setScale(float scale) {
        ndkSetScale(mInstance, scale);
    }

    /**
     * オフセットを設定する。
     *
     * @param offset オフセット
     */
    public synchronized void setOffset(PointF offset) {
        // Only the x and y of the point are passed, and a null offset throws before native code is
        // reached.
        ndkSetOffset(mInstance, offset.x, offset.y);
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
        RectF rectF = new RectF();
        // A new rectangle is made on each call and filled by native code; the success flag is
        // dropped, so on failure the caller receives the rectangle as constructed.
        ndkGetDisplayRect(mInstance, rectF);
        return rectF;
    }
}
