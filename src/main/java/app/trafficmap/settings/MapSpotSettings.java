/*
 * Settings holder whose only state is a list of spot markers, created empty for each instance.
 */
package app.trafficmap.settings;

import com.sysazo.local.trafficmap.data.setting.MapSpot;
import com.sysazo.local.trafficmap.data.setting.MapSpotSize;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * スポットマーカーの設定を保持する。
 */
public final class MapSpotSettings {
    /**
     * The reference is final, so callers add or remove entries in place instead of replacing the
     * list.
     */
    @NotNull
    public final ArrayList<MapSpot> mapSpots = new ArrayList<>();

    public MapSpotSettings() {
        // MapSpotSize.Companionを参照してクラスを初期化する。
        MapSpotSize.Companion companion = MapSpotSize.Companion;
    }
}
