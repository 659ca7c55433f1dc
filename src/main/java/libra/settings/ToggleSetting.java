/*
 * Holds one enabled flag, which starts false because it has no initializer; the copy constructor
 * copies it from source.
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class ToggleSetting extends AbsLibraDynamicSetting {

    public boolean enabled;

    public ToggleSetting() {
    }

    /** コピーコンストラクタ. */
    public ToggleSetting(final ToggleSetting source) {
        super(0);
        enabled = source.enabled;
    }
}
