/*
 * A field-less AbsLibraDynamicSetting; its int constructor ignores its argument and calls
 * super(0).
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class AuxSetting extends AbsLibraDynamicSetting {

    /** コンストラクタ. */
    public AuxSetting() {
    }

    /** コンストラクタ. 引数は使用しない. */
    public AuxSetting(final int unused) {
        super(0);
    }
}
