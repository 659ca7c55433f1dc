/*
 * Dynamic setting with a minimum distance of 50 and a maximum of 100 by default; the copy
 * constructor copies both values unchanged.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class RangeSetting extends AbsLibraDynamicSetting {

    /** 最小距離. */
    public int minDistance = 50;

    /** 最大距離. */
    public int maxDistance = 100;

    /** コンストラクタ. */
    public RangeSetting() {
    }

    /** コピー用コンストラクタ. */
    public RangeSetting(final RangeSetting source) {
        super(0);
        minDistance = source.minDistance;
        maxDistance = source.maxDistance;
    }
}
