/*
 * Dynamic setting of nine flags and limits with fixed defaults, such as an interval of 5 * 60 =
 * 300 seconds and a range of 200 m. The copy constructor copies all nine fields from src one by
 * one.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class NotifySetting extends AbsLibraDynamicSetting {

    /** VICS判定有無. */
    public boolean enableVics = false;

    /** Probe判定有無. */
    public boolean enableProbe = false;

    /** Notify判定有無. */
    public boolean enableNotify = false;

    /** Alert判定有無. */
    public boolean enableAlert = false;

    /** キャッシュの使用有無. */
    public boolean useCache = false;

    /** ルートの使用有無. */
    public boolean useRoute = false;

    /** 更新間隔(秒). */
    public int intervalSec = 5 * 60;

    /** 使用範囲(m). */
    public int rangeMeters = 200;

    /** デバッグモード判定. */
    public boolean debugMode = false;

    /** コンストラクタ. */
    public NotifySetting() {
    }

    /** コピーコンストラクタ. */
    public NotifySetting(final NotifySetting src) {
        // super(0) receives nothing from src, so only the fields assigned below carry over. A new
        // field must be added here too, or copies keep its default.
        super(0);
        enableVics = src.enableVics;
        enableProbe = src.enableProbe;
        enableNotify = src.enableNotify;
        enableAlert = src.enableAlert;
        useCache = src.useCache;
        useRoute = src.useRoute;
        intervalSec = src.intervalSec;
        rangeMeters = src.rangeMeters;
        debugMode = src.debugMode;
    }

}
