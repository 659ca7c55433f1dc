package app.map;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.NTNvCamera;

import geo.GeoUtils;

/**
 * @class TileCamera
 *
 * タイル用カメラ
 */
public final class TileCamera extends com.sysazo.components.map3.render.ndk.NTNvCamera
{
    /**
     * コンストラクタ
     */
    public TileCamera(final Context context)
    {
        // The tile size is read from the context once, at construction; nothing else in this class
        // sets it again.
        super.setTileSize(GeoUtils.getTileSize(context));
    }

    /**
     * ズーム値取得
     */
    final public float getCurrentZoom()
    {
        return super.getTileZoomLevel();
    }


    /**
     * インスタンス破棄
     */
    final public void dispose()
    {
        super.destroy();
    }

    /**
     * スケール設定
     */
    final public void applyScaleForZoom(final float zoom, int angle)
    {
        super.setScaleInfoByTileZoomLevel(zoom, angle);
    }
}
