/*
 * Starter setting with a retry interval of 5 * 60 = 300 seconds, a retry count of -1 and priority
 * 0 by default; the copy constructor copies all three.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class RetrySetting extends AbsLibraStarterSetting {

    /** リトライ間隔(秒). */
    public int timeoutSec = 5 * 60;

    /** リトライ回数. */
    public int retryCount = -1;

    /** 上位リトライ設定時に優先する設定か. */
    public int priority = 0;

    public RetrySetting() {
    }

    /** コピー用コンストラクタ. */
    public RetrySetting(final RetrySetting src) {
        super(0);
        timeoutSec = src.timeoutSec;
        retryCount = src.retryCount;
        priority = src.priority;
    }

}
