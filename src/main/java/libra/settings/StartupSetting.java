/*
 * A field-less AbsLibraStarterSetting. The no-argument constructor uses the implicit super(),
 * while the int one ignores its argument and calls super(0).
 */
package libra.settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

/** 起動時に反映される設定項目を保持しておくコンテナクラス. */
public final class StartupSetting extends AbsLibraStarterSetting {

    /** コンストラクタ. */
    public StartupSetting() {
    }

    /** コンストラクタ. 引数は使用しない. */
    public StartupSetting(final int unused) {
        super(0);
    }

}
