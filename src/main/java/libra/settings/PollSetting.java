/*
 * Dynamic setting with a timeout of 5 * 60 = 300 seconds and an update mode of 1 by default; the
 * copy constructor copies both fields.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

/** ポーリング設定. */
public final class PollSetting extends AbsLibraDynamicSetting {

    /** ポーリング間隔(秒). */
    public int timeoutSec = 5 * 60;

    /** 情報更新タイプ. */
    public int updateMode = 1;

    /** コンストラクタ. */
    public PollSetting() {
    }

    /** コピーコンストラクタ. */
    public PollSetting(final PollSetting source) {
        super(0);
        timeoutSec = source.timeoutSec;
        updateMode = source.updateMode;
    }

}
