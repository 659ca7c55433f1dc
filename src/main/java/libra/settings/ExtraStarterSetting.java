/*
 * A field-less AbsLibraStarterSetting whose int constructor ignores its argument and calls
 * super(0) instead of the implicit super().
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class ExtraStarterSetting extends AbsLibraStarterSetting {

    public ExtraStarterSetting() {
    }

    /** コンストラクタ. 引数は使用しない. */
    public ExtraStarterSetting(final int unused) {
        super(0);
    }
}
