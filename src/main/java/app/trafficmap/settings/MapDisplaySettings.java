package app.trafficmap.settings;

import com.sysazo.local.trafficmap.data.MapDirection;
import com.sysazo.local.trafficmap.data.setting.MapFontSize;

import app.traffic.LightingMode;

import app.rainfallmode.RainFallDisplayMode;

import org.jetbrains.annotations.NotNull;

/**
 * 地図の表示に関わる設定を保持する。
 */
public final class MapDisplaySettings {

    /** 地図方向 */
    @NotNull
    public MapDirection direction;

    /** カラースキーム */
    @NotNull
    public LightingMode colorScheme;

    /** 最小ズーム */
    public float minZoom;

    /** 最大ズーム */
    public float maxZoom;

    /** アイコンのスケール */
    public float iconScale;

    /** マーカーのスケール */
    public float markerScale;

    /** フォントサイズ */
    @NotNull
    public MapFontSize fontSize;

    /** 重ね合わせの表示モード */
    @NotNull
    public RainFallDisplayMode overlayStyle;

}
