/*
 * Keeps the starter and dynamic settings of a settings accessor, storing what it is given and
 * handing back new setting objects built from them.
 */
package app.location2;

import app.util.NavigationLogger;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import libra.settings.RecommendSpotSetting;
import libra.settings.SettingAccessor;
import libra.settings.ToggleSetting;

public final class StarterSettingsHolder implements SettingAccessor, StateObservable.ChangeListener {
    public ToggleSetting dynamicSetting;
    public RecommendSpotSetting starterSetting;
    public StateObservable listener;

    public StarterSettingsHolder(OnlineInitializer initializer) {
        // The initializer runs during construction and nothing from it is kept, so both settings
        // start as null.
        initializer.onInitialize();
    }

    static {
        NavigationLogger.tagFor(StarterSettingsHolder.class);
    }

    /**
     * Always returns a fresh copy, so callers cannot change the stored setting. When nothing is
     * stored, it is a default setting.
     */
    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        AbsLibraStarterSetting setting = starterSetting;
        if (setting == null) {
            return new RecommendSpotSetting();
        }
        return new RecommendSpotSetting((RecommendSpotSetting) setting);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        // The argument must be a ToggleSetting, or the cast throws ClassCastException.
        this.dynamicSetting = new ToggleSetting((ToggleSetting) setting);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        // The argument must be a RecommendSpotSetting; a later call replaces what
        // getStarterSetting copies.
        this.starterSetting = new RecommendSpotSetting((RecommendSpotSetting) setting);
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        // Unlike getStarterSetting there is no default: before any setDynamicSetting call the
        // stored value is null and is passed on as null.
        return new ToggleSetting(this.dynamicSetting);
    }

    @Override
    public final void onChanged() {
        return;
    }
}
