/*
 * Turns the sky condition for the current lighting mode into normalized RGB components and a sky
 * type for the renderer's sky layer, then flushes the renderer. Callers set colorScheme, mode,
 * colorComponents and host before calling applyColor. host must be a MapLayerRelay, because
 * applyColor casts it to reach the NavMapRenderer.
 */
package app.map;

import android.graphics.Color;

import sky.SkyCondition;
import sky.SkyLayer;

import app.traffic.LightingMode;

/**
 * SkyLayerの環境色設定
 */
public final class ColorUpdater
{

    /**
     * 環境色
     */
    public SkyCondition colorScheme;
    /**
     * 照明モード
     */
    public LightingMode mode;

    /**
     * 色情報
     */
    public float[] colorComponents;

    /**
     * コールバック親
     */
    public Listener host;

    /**
     * 色振分け処理
     */
    public final void applyColor()
    {

        // With no scheme or mode, nothing is written and no flush happens.
        if (colorScheme == null) {
            return;
        }
        if (mode == null) {
            return;
        }
        // 該当モードの色が無い場合は昼の色、それも無ければ既定値
        SkyCondition.SkyTint tint = new SkyCondition.SkyTint(-1, -1);
        // A mode other than DAY or NIGHT keeps the default tint (-1, -1).
        if (mode == LightingMode.DAY) {
            tint = colorScheme.day;
            if (tint == null) {
                tint = new SkyCondition.SkyTint(-1, -1);
            }
        } else if (mode == LightingMode.NIGHT) {
            tint = colorScheme.night;
            if (tint == null) {
                tint = colorScheme.day;
                if (tint == null) {
                    tint = new SkyCondition.SkyTint(-1, -1);
                }
            }
        }
        // Each channel is scaled from 0–255 to 0–1, so a red of 255 gives 1.0. colorComponents
        // needs at least three slots.
        colorComponents[0] = Color.red(tint.color) / 255f;
        colorComponents[1] = Color.green(tint.color) / 255f;
        colorComponents[2] = Color.blue(tint.color) / 255f;

        final NavMapRenderer map = ((MapLayerRelay)host).$map;
        final SkyLayer sky = map.skyLayer;
        // The sky layer is marked changed and updated only when the type differs, but the flush
        // below runs every time.
        if (sky.skyType != tint.skyType) {
            sky.skyType = tint.skyType;
            sky.changed = true;
            sky.update();
        }
        map.flush();
    }

    /**
     * コールバック先
     */
    public interface Listener
    {

    }
}
