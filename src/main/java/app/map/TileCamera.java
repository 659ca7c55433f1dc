package app.map;

import android.content.Context;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import geo.GeoUtils;

/**
 * @class TileCamera
 *
 * タイル用カメラ
 */
public final class TileCamera extends NTNvProjectionCamera
{
    /** Pixels from the middle of the client area to the point the centre location is drawn at. */
    public float centerOffsetX;
    public float centerOffsetY;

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

    public float getCenterPixelX()
    {
        return clientWidth / 2f + centerOffsetX;
    }

    public float getCenterPixelY()
    {
        return clientHeight / 2f + centerOffsetY;
    }

    public void setClientSize(final int width, final int height)
    {
        super.setClientSize(width, height);
    }

    public NTGeoLocation clientToNormalizedWorld(final float x, final float y)
    {
        return clientToNormalizedWorld(new PointF(x, y));
    }

    @Override
    public PointF groundToClient(final PointF ground)
    {
        PointF client = super.groundToClient(ground);
        client.offset(centerOffsetX, centerOffsetY);
        return client;
    }

    @Override
    public PointF clientToGround(final PointF client)
    {
        return super.clientToGround(new PointF(client.x - centerOffsetX, client.y - centerOffsetY));
    }

    /**
     * The same place as the given location, its longitude moved by whole turns to lie nearest the
     * centre, so a move across the 180th meridian takes the short way.
     */
    public NTGeoLocation convertNearLocation(final NTGeoLocation target)
    {
        double longitude = target.getLongitude();
        double center = location.getLongitude();
        while (longitude - center > 180.0) longitude -= 360.0;
        while (center - longitude > 180.0) longitude += 360.0;
        return new NTGeoLocation(target.getLatitude(), longitude);
    }
}
