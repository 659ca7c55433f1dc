/*
 * Mutable holder that pairs a road-type filter with two independent on/off flags, one for highways
 * and one for toll roads.
 */
package app.trafficmap.settings;

import com.sysazo.local.trafficmap.data.setting.TrafficRoadTypeFilter;

import org.jetbrains.annotations.NotNull;

public final class TrafficRoadFilterSettings {

    /** 道路種別のフィルタ */
    @NotNull
    public TrafficRoadTypeFilter roadTypeFilter;

    /** 高速道路の表示 ON/OFF */
    public boolean showHighways;

    /** 有料道路の表示 ON/OFF */
    public boolean showTolls;
}
