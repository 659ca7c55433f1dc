/*
 * Mutable holder that pairs the garage display setting with the scale used for garage icons.
 */
package app.trafficmap.settings;

import com.sysazo.local.trafficmap.data.setting.MapGarage;

import org.jetbrains.annotations.NotNull;

public final class MapGarageSettings {

    /** ガレージの表示設定 */
    @NotNull
    public MapGarage garage;

    /** ガレージアイコンのスケール */
    public float garageIconScale;
}
