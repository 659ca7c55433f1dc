/*
 * Static helpers that ask the native renderer for tile geometry: a zoom conversion value, and the
 * geographic position of a tile's center or of a point given with a tile. Both location methods
 * fill a new NTGeoLocation through a native call. They then convert it with NTNvDatumUtil.toTokyo
 * only when the datum setting is TOKYO.
 */
package com.sysazo.components.map3.render.ndk.tile;

import android.graphics.Point;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;

import app.color.DatumSettings;
import app.color.MapTile;

public class NTNvTile {

    private static final String TAG = NTNvTile.class.getSimpleName();

    static {
        // Runs once when the class is initialized, before any native method here is called;
        // NvShared is loaded ahead of NvRenderer.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * ズーム変換対応表を算出する.
     *
     * @param maximumTileZoom 最大タイルサイズ
     * @param maximumMeshZoom 最大メッシュサイズ
     * @param defaultMeshZoom デフォルトメッシュサイズ
     */
    public static float calcZoom(int maximumTileZoom, float maximumMeshZoom, int defaultMeshZoom) {
        // Passes the three values unchanged, in the same order, to the native routine and returns
        // its result.
        return ndkCalcMeshZoom(maximumTileZoom, maximumMeshZoom, defaultMeshZoom);
    }

    /**
     * 指定したタイルの中心位置を取得する.
     *
     * @param tile マップタイル
     * @param datum 座標系を表す測地系設定
     * @return 中心位置
     */
    public static NTGeoLocation getCenterLocation(MapTile tile, DatumSettings datum) {
        NTGeoLocation location = new NTGeoLocation();
        ndkGetCenterLocation(tile.x, tile.y, tile.zoom, location);
        // Only the TOKYO datum triggers a conversion, with false as toTokyo's second argument;
        // every other datum returns the native result as it is.
        if(datum.datum == NTDatum.TOKYO)
        {
            return NTNvDatumUtil.toTokyo(location, false);
        }
        return location;
    }

    /**
     * Uses the same datum handling as getCenterLocation, but the native side resolves the point
     * for the given x and y with the tile instead of the tile's center.
     */
    public static NTGeoLocation getLocation(MapTile tile, float x, float y, DatumSettings datum) {
        NTGeoLocation location = new NTGeoLocation();
        ndkGetLocation(tile.x, tile.y, tile.zoom, x, y, location);
        if(datum.datum == NTDatum.TOKYO)
        {
            return NTNvDatumUtil.toTokyo(location, false);
        }
        return location;

    }

    /**
     * ズーム変換対応表を算出する.
     */
    private static native float ndkCalcMeshZoom(int maximumMeshZoom, float maximumZoom, int meshZoom);

    /**
     * 指定したタイルの中心位置を取得する.
     *
     * @param tx   マップタイルタイル番号X
     * @param ty   マップタイルタイル番号Y
     * @param tz   マップタイルタイル番号Z
     * @param outPoint 中心位置
     * @return 取得成功か否か
     */
    private static native boolean ndkGetCenterLocation(int tx, int ty, int tz, Point outPoint);

    private static native boolean ndkGetLocation(int tx, int ty, int tz, float x, float y, Point outPoint);
}
