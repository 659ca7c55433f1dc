/*
 * Holds one enabled flag. The no-argument constructor sets it true, while the copy constructor
 * calls super(0) and takes source's value.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class EnabledSetting extends AbsLibraDynamicSetting {

    /** コンストラクタ. */
    public EnabledSetting() {
        enabled = true;
    }

    /** コピーコンストラクタ. */
    public EnabledSetting(final EnabledSetting source) {
        super(0);
        enabled = source.enabled;
    }

    public boolean enabled;
}
