/*
 * Collects the map tiles that a camera's view covers at a given zoom. The constructor creates a
 * native scanner and keeps its handle in mInstance. update asks that scanner to scan, then copies
 * each tile index it reports into mTileList as a MapTile at the requested zoom. When the native
 * call fails and no native object exists, update works out the tiles itself from the camera's
 * bounding rectangle on the Web Mercator grid. update and destroy are synchronized on the
 * instance, getTileList is not.
 */
package com.sysazo.components.map3.render.ndk.tile;

import android.graphics.Point;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil;

import java.util.LinkedList;
import java.util.List;

import app.color.DatumSettings;
import app.color.MapTile;

public class NTNvTileScanner {

    private static final String TAG = NTNvTileScanner.class.getSimpleName();

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Handle of the native scanner; 0 means there is none, either because ndkCreate returned 0 or
     * after destroy.
     */
    private long mInstance;

    /**
     * The same LinkedList is reused for every call and never replaced; it holds the result of the
     * last update that changed it.
     */
    private List<MapTile> mTileList;

    public NTNvTileScanner() {
        mInstance = 0;
        mTileList = new LinkedList<MapTile>();
        mInstance = ndkCreate();
    }

    /**
     * 破棄する.
     */
    public synchronized void destroy() {
        // After this the handle is 0, so a later update whose native call fails falls back to the
        // grid computation below.
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * タイルの抽出を行う.
     *
     * @param camera  ネイティブカメラデータ
     * @param z       ズームレベル
     * @param datum   測位系設定
     * @return true:成功 false:失敗
     */
    public synchronized boolean update(NTNvCamera camera, int z, DatumSettings datum) {
        boolean result = false;
        // A null camera returns false without touching the list, so the previous tiles remain.
        if (camera == null) {
            return result;
        }

        // calculateLocal is always false here, and the datum setting is turned into the native
        // datum code before the call.
        result = ndkUpdateWithBaseDatum(mInstance, camera.getNative(), z, false,
                NTNvDatumUtil.getNvDatumType(datum.datum));
        // Without the native scanner (no native object) the tiles are those of the Web Mercator grid
        // that the camera's bounding rectangle, moved into WGS84, touches.
        if (!result && mInstance == 0) {
            // Both corners are converted with true as the last argument. Tile rows grow southward,
            // so the loop runs from the row of the north edge (max latitude) down to the row of
            // the south edge (min latitude).
            NTGeoRect rect = camera.getBoundingRect();
            NTGeoLocation min = NTNvDatumUtil.convert(rect.mMinLocation, datum.datum, NTDatum.WGS84, true);
            NTGeoLocation max = NTNvDatumUtil.convert(rect.mMaxLocation, datum.datum, NTDatum.WGS84, true);
            mTileList.clear();
            for (int y = tileY(max.getLatitude(), z); y <= tileY(min.getLatitude(), z); y++) {
                for (int x = tileX(min.getLongitude(), z); x <= tileX(max.getLongitude(), z); x++) {
                    mTileList.add(new MapTile(x, y, z));
                }
            }
            return true;
        }
        // A native failure while a native object exists returns false and leaves the old list in
        // place.
        if (!result) {
            return result;
        }

        mTileList.clear();

        final Point point = new Point();
        // The count is read once, and every ndkGetTileAt writes into the same Point. Each new
        // MapTile takes its x and y at that moment, together with the requested zoom z.
        final int num = ndkGetTileListNum(mInstance);
        for (int i = 0; i < num; i++) {
            ndkGetTileAt(mInstance, i, point);
            MapTile tile = new MapTile(point.x, point.y, z);
            mTileList.add(tile);
        }
        return true;
    }

    /**
     * Column on a grid 2^z tiles wide: longitude is shifted by 180, divided by 360, scaled and
     * floored, then clamped to 0..2^z-1. Example: z=2 and longitude 10 give 190/360*4 = 2.11, so
     * column 2; longitude 180 gives 4, which is clamped to 3.
     */
    private static int tileX(double longitude, int z) {
        return Math.max(0, Math.min((1 << z) - 1, (int) Math.floor((longitude + 180) / 360 * (1 << z))));
    }

    /**
     * Row from the Mercator formula (1 - ln(tan φ + 1/cos φ)/π)/2, scaled by 2^z, floored and
     * clamped to 0..2^z-1, so latitudes near the poles land on the edge rows. Example: latitude 0
     * gives 0.5, which is row 2 at z=2.
     */
    private static int tileY(double latitude, int z) {
        double rad = Math.toRadians(latitude);
        double y = (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
        return Math.max(0, Math.min((1 << z) - 1, (int) Math.floor(y * (1 << z))));
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next update that refills
     * it.
     */
    public List<MapTile> getTileList() {
        return mTileList;
    }

    /**
     * スキャナを生成する.
     *
     * @return スキャナのインスタンス
     */
    private native long ndkCreate();

    /**
     * スキャナの参照を破棄する.
     */
    private native boolean ndkDestroy(long instance);

    /**
     * タイルの数を取得する.
     *
     * @return タイルの数
     */
    private native int ndkGetTileListNum(long instance);

    /**
     * スキャナを更新する.
     *
     * @param camera            カメラ
     * @param zoom              ズームレベル
     * @param calculateLocal    ローカル座標系か否か
     * @param datumType         測地系の種別
     * @return true:成功 false:失敗
     */
    private native boolean ndkUpdateWithBaseDatum(long instance,
                                                  long camera,
                                                  int zoom,
                                                  boolean calculateLocal,
                                                  int datumType);

    /**
     * タイルの座標を取得する.
     *
     * @param index 取得に用いるタイルのインデックス
     */
    private native boolean ndkGetTileAt(long instance, int index, Point tile);
}
