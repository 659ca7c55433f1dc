/*
 * Wraps a native indoor map renderer through a handle created in the constructor. Callers attach a
 * mesh loader at construction and a palette later, choose which floor to show, and then draw
 * shapes and parts each frame using the render context, camera and text canvas handles. Floor
 * picking and the current floor come back from native code as NTFloorData objects. Most methods
 * synchronize on the instance, so drawing and floor changes from different threads run one at a
 * time.
 */
package com.sysazo.components.map3.render.ndk.gl.indoor;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvCanvas;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import render.gl.RenderContext;

/**
 * 屋内マップレンダラクラスNDK版のラッパークラス。
 */
public class NTNvIndoorRenderer {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private native long ndkCreate();

    private native boolean ndkSetLoader(long instance, long loader);

    private native boolean ndkRenderShape(long instance, long context, long camera);

    private native boolean ndkRenderParts(long instance, long context, long camera, long canvas);

    private native Object[] ndkPickFloorArray(long instance, int x, int y, int step);

    private native Object ndkGetFloor(long instance);

    private native boolean ndkSetFloor(long instance, int area, int id, int layer);

    private native boolean ndkClearFloor(long instance);

    private native boolean ndkSetPalette(long instance, long palette);

    private native boolean ndkDestroy(long instance);

    /**
     * Native handle, set by the constructor and reset to 0 by destroy.
     */
    private long mInstance;

    public NTNvIndoorRenderer(INTNvMeshLoader loader) {
        // The native renderer is created even when no loader is given; the loader is attached only
        // when one is passed.
        mInstance = ndkCreate();
        if (loader == null) {
            return;
        }
        ndkSetLoader(mInstance, loader.getNative());
    }

    /**
     * 形状を描画する。
     *
     * @param context 描画コンテキスト
     * @param camera  NTNvProjectionCameraのインスタンス
     */
    public synchronized void drawShape(RenderContext context, NTNvProjectionCamera camera) {
        ndkRenderShape(mInstance, context.getNative().getInstance(), camera.getNative());
    }

    /**
     * パーツを描画する。
     *
     * @param context     描画コンテキスト
     * @param camera      NTNvProjectionCameraのインスタンス
     * @param textStorage NTNvCanvasのインスタンス
     */
    public synchronized void drawParts(RenderContext context, NTNvProjectionCamera camera,
                                       NTNvCanvas textStorage) {
        ndkRenderParts(
                mInstance,
                context.getNative().getInstance(),
                camera.getNative(),
                textStorage.getNative());
    }

    /**
     * 指定座標のフロア一覧を取得する。
     *
     * @param coordinate 指定座標
     * @param level      ネイティブ側へ渡す値
     * @return フロア一覧
     */
    public synchronized NTFloorData[] pickFloorArray(NTGeoLocation coordinate, int level) {
        // The geographic point is sent as its raw x and y fields, and level is passed through
        // unchanged as the step argument.
        Object[] objects = ndkPickFloorArray(mInstance, coordinate.x, coordinate.y, level);
        // The cast succeeds only when the native side builds the array with NTFloorData as its
        // element type; an array of any other runtime type throws ClassCastException here.
        return (NTFloorData[]) objects;
    }

    /**
     * 表示フロアを取得する。
     *
     * @return 表示フロア
     */
    public NTFloorData getFloor() {
        Object object = ndkGetFloor(mInstance);
        // A null from the native side is returned as null, because casting null never fails.
        return (NTFloorData) object;
    }

    /**
     * 表示フロアを設定する。
     *
     * @param floor 設定するフロアデータ
     */
    public synchronized void setFloor(NTFloorData floor) {
        if (floor == null) {
            return;
        }
        // The floor is identified to native code by three numbers, in this order: area ID,
        // building ID, floor ID.
        ndkSetFloor(mInstance, floor.getAreaID(), floor.getBuildingID(),
                floor.getFloorID());
    }

    /**
     * 表示フロアをクリアする。
     */
    public synchronized void clearFloor() {
        ndkClearFloor(mInstance);
    }

    /**
     * 表示に必要な描画パラメータを設定する。
     *
     * @param palette 設定する{@link INTNvPalette}のインスタンス
     */
    public synchronized void setPalette(INTNvPalette palette) {
        // A null palette is ignored, and whatever palette was set before stays in place.
        if (palette == null) {
            return;
        }
        ndkSetPalette(mInstance, palette.getNative());
    }

    /**
     * インスタンスを破棄する。
     */
    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }
}
