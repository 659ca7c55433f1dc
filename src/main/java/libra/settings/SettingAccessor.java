package libra.settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

/** Libraの設定を外部ソースから取得するためのアクセサ. */
public interface SettingAccessor {

    /**
     * Libra起動直前に設定内容を保持する.
     *
     * @param setting Libra起動時にのみ反映する設定.
     */
    void setStarterSetting(final AbsLibraStarterSetting setting);

    /**
     * 設定内容を保持する.
     *
     * @param setting 動的に変更可能な設定.
     */
    void setDynamicSetting(final AbsLibraDynamicSetting setting);

    /**
     * Libra起動時に設定される設定内容を返す.
     *
     * @return Libra起動時にのみ反映する設定.
     */
    AbsLibraStarterSetting getStarterSetting();

    /**
     * 実行中に設定内容を変更可能な設定を返す.
     *
     * @return 実行時に設定内容を変更可能な設定.
     */
    AbsLibraDynamicSetting getDynamicSetting();
}
