/*
 * Starter setting holding one radius, 1000 by default. The copy constructor calls super(0) and
 * copies only radiusMeters from src.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class DistanceSetting extends AbsLibraStarterSetting {

    /** 距離. */
    public int radiusMeters = 1000;

    public DistanceSetting() {
    }

    /** コピーコンストラクタ. */
    public DistanceSetting(final DistanceSetting src) {
        super(0);
        radiusMeters = src.radiusMeters;
    }

}
