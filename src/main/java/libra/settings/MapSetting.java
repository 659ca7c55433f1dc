package libra.settings;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

/**
 * Starter setting for map layers; traffic, road and icon start shown, all other layers start
 * hidden.
 */
public final class MapSetting extends AbsLibraStarterSetting {

    /** 渋滞情報の表示有無. */
    public boolean showTraffic = true;

    /** 道路情報の表示有無. */
    public boolean showRoad = true;

    /** アイコン情報の表示有無. */
    public boolean showIcon = true;

    /** ラベル情報の表示有無. */
    public boolean showLabel = false;

    /** カメラ情報の表示有無. */
    public boolean showCamera = false;

    /** 天気情報の表示有無. */
    public boolean showWeather = false;

    /** イベント情報の表示有無. */
    public boolean showEvent = false;

    /** Whether the GPS source (1) is used; on by default, as the source controller starts it. */
    public boolean primaryProviderEnabled = true;

    /** Whether the fused source (2) is used; on by default. */
    public boolean secondaryProviderEnabled = true;

    /** Whether the fused source is kept running beside GPS. */
    public boolean secondaryProviderForced = false;

    /** デフォルトのマップ位置. */
    public final NTGeoLocation defaultLocation = new NTGeoLocation(35.677795555556, 139.770115);

    /** コンストラクタ. */
    public MapSetting() {
    }

    /** コピーコンストラクタ. */
    public MapSetting(final MapSetting src) {
        super(0);
        showTraffic = src.showTraffic;
        showRoad = src.showRoad;
        showIcon = src.showIcon;
        showLabel = src.showLabel;
        showCamera = src.showCamera;
        showWeather = src.showWeather;
        showEvent = src.showEvent;
        primaryProviderEnabled = src.primaryProviderEnabled;
        secondaryProviderEnabled = src.secondaryProviderEnabled;
        secondaryProviderForced = src.secondaryProviderForced;
        // defaultLocation is final, so its coordinates are copied into this instance's own object
        // and the two settings never share it.
        defaultLocation.set(src.defaultLocation);
    }

}
