/*
 * Starter setting for traffic data: a refresh interval, on and off flags, a set of InfoType
 * values, a mode and a ModeList filter. The copy constructor copies the scalars and gives the new
 * setting its own EnumSet, so adding or removing types in one setting leaves the other unchanged.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

import java.util.EnumSet;

import app.routesearch.async.ModeList;

public final class TrafficSetting extends AbsLibraStarterSetting {

    /**
     * Each constant holds a different single bit, so OR-ing several gives a unique mask, e.g.
     * VICS_REAL and PROBE_PREDICTION give 1 | 8 = 9.
     */
    public enum InfoType {

        /** VICS提供のリアル渋滞情報. */
        VICS_REAL(1 << 0),

        /** プローブ情報から取得したリアル渋滞・規制情報. */
        PROBE_REAL(1 << 1),

        /** VICS提供の予測渋滞情報. */
        VICS_PREDICTION(1 << 2),

        /** プローブ情報から取得した予測渋滞情報. */
        PROBE_PREDICTION(1 << 3);

        public final int flagValue;

        InfoType(final int flagValue) {
            this.flagValue = flagValue;
        }
    }

    /** 更新間隔(秒). */
    public int refreshSec = 60;

    /** 自動更新有無. */
    public boolean autoUpdate = false;

    /** 渋滞情報の取得有無(VICS). */
    public boolean vicsEnabled;

    /** 渋滞情報の取得有無(プローブ). */
    public boolean probeEnabled;

    /** 取得する情報タイプ. */
    public EnumSet<InfoType> infoTypes = EnumSet.noneOf(InfoType.class);

    /** 渋滞情報の表示有無. */
    public boolean enableDisplay = true;

    /** 経路選択モード. */
    public int mode = 0;

    public ModeList filter = ModeList.createFromModes(0, 2, 1);

    /** コンストラクタ. */
    public TrafficSetting() {
    }

    /** コピーコンストラクタ. */
    public TrafficSetting(final TrafficSetting src) {
        super(0);
        refreshSec = src.refreshSec;
        autoUpdate = src.autoUpdate;
        vicsEnabled = src.vicsEnabled;
        probeEnabled = src.probeEnabled;
        // The EnumSet overload of copyOf is chosen here, and it accepts an empty set; a null
        // src.infoTypes throws NullPointerException.
        infoTypes = EnumSet.copyOf(src.infoTypes);
        enableDisplay = src.enableDisplay;
        mode = src.mode;
        filter = (ModeList) src.filter.copy();
    }

}
