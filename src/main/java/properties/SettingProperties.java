package properties;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

/**
 * The settings a navigation context hands to one component: a start-up setting and a dynamic
 * setting, which the component (a SettingAccessor) receives through their acceptVisitor.
 */
public abstract class SettingProperties<S extends AbsLibraStarterSetting, D extends AbsLibraDynamicSetting> {
    public S starterSetting;
    public D dynamicSetting;
}
