/*
 * One weather forecast point for WeatherOverlayLayer. It holds forecast data, an optional icon, a
 * cached screen position, rotation and draw-style flags, and a zoom range fixed at construction
 * from the display mode and rank priority. Drawing skips points without an icon or location and
 * reuses a stored screen position or projects one. When rotating it adds the camera direction to
 * the offset, and it picks one of two icon draw calls.
 */
package weather;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData;
import com.sysazo.components.map3.type.NTZoomRange;

import app.map.GLCamera;
import app.overlay3.TextureSprite;
import app.traffic.WeatherInfoMode;

import render.gl.GlRenderContext;

public final class WeatherPointItem {

    /** 予報スポットデータ */
    public final NTLocationWeatherForecastData forecastData;

    /** アイコン画像 */
    public TextureSprite icon;
    /** 地点の表示位置（スクリーン座標） */
    public NTVector2 screenPosition;

    /** 地点を方向に応じてまわすかどうか */
    public boolean rotateWithDirection;

    /** アイコンの描画方法を切り替えるかどうか */
    public boolean useSecondaryDraw;

    /** 回転するかのoffset値 */
    public float directionOffset;

    /** 表示されるzoomレベルの範囲 アイコンの表示非表示制御に使用 */
    public final NTZoomRange zoomRange;

    /**
     * forecastData is assigned first because getRankPriority reads it when the zoom range is
     * chosen.
     */
    public WeatherPointItem(final NTLocationWeatherForecastData forecastData, final WeatherInfoMode displayMode) {
        this.forecastData = forecastData;
        this.directionOffset = 0.0f;
        this.icon = null;
        this.screenPosition = null;
        this.rotateWithDirection = false;
        this.useSecondaryDraw = false;
        if (displayMode != WeatherInfoMode.WIND_DIRECTION) {
            // 通常モード
            if (getRankPriority() >= NTLocationWeatherForecastData.NTWeatherObservationPointRank.ORDINARY.getPriority()) {
                // 優先度が普通ランク以上の場合は地図8以上で表示
                this.zoomRange = new NTZoomRange(8.0f, 24.0f);
            } else {
                // それ以外は地図5以上で表示
                this.zoomRange = new NTZoomRange(5.0f, 24.0f);
            }
        } else {
            // 風向モード
            // 地図5以上で表示
            this.zoomRange = new NTZoomRange(5.0f, 24.0f);
        }
    }

    /**
     * Also the sort key in WeatherOverlayLayer, where smaller values draw first and so win
     * overlaps.
     */
    public int getRankPriority() {
        return forecastData.getObservationPointRank().getPriority();
    }

    public void draw(GlRenderContext gl, GLCamera camera) {
        // アイコンと位置がそろっている時のみ描画
        if (icon == null || forecastData.getLocation() == null) {
            return;
        }

        final NTVector2 dstPoint;
        // A position already set, as the layer does each pass, is used as is; only a missing one
        // is projected here and kept.
        if (screenPosition == null) {
            dstPoint = new NTVector2();
            camera.worldToClient(forecastData.getLocation(), dstPoint);
            screenPosition = dstPoint;
        }

        // Example: an offset of 90 with a camera direction of 30 gives 120; without rotation the
        // angle stays 0.
        float directionDeg = 0.0f;
        // 回転描画の場合
        if (this.rotateWithDirection) {
            // 方向角を取得
            directionDeg = directionOffset + camera.getDirection();
        }

        // フラグに応じて描画方法を切り替え
        if (this.useSecondaryDraw) {
            icon.drawInLayer(gl, camera, screenPosition.x, screenPosition.y, directionDeg);
        } else {
            icon.drawAt(gl, camera, screenPosition.x, screenPosition.y, directionDeg);
        }
    }
}
