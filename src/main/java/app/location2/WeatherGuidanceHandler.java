/*
 * Holds the weather loader and maps its enabled setting to a weather guidance type. The
 * constructor runs the context's initialize hook. Only when weather properties exist does it build
 * a loader with their URL and the shared web settings, and keep their settings. setDynamicSetting
 * turns the enabled flag and travel mode into a code and pushes it to the guidance of the
 * GuidanceController set as listener, but only when the code changes.
 */
package app.location2;

import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import app.util.NavigationLogger;
import libra.settings.EnabledSetting;
import libra.settings.SecondaryStarterSetting;
import libra.settings.SettingAccessor;
import mapping.WeatherTypes;
import properties.WeatherProperties;

/**
 * 天気案内の初期化
 */
public final class WeatherGuidanceHandler implements SettingAccessor {

    static {
        NavigationLogger.tagFor(WeatherGuidanceHandler.class);
    }

    /**
     * Last code sent to guidance. It starts at 0 while codes run from 1 to 4, so the first
     * setDynamicSetting that has a loader always pushes.
     */
    public int weatherGuidanceType;

    public StateObservable listener;

    public final TravelMode type;

    public NTOnlineWeatherLoader loader;
    public SecondaryStarterSetting setting;
    public EnabledSetting dynamicSetting;

    public WeatherGuidanceHandler(OnlineInitializer context, WebRequestConfig config) {
        context.onInitialize();

        this.type = TravelMode.CAR;
        WeatherProperties properties = context.getWeatherProperties();
        if (properties == null) {
            // Without properties, loader, setting and dynamicSetting all stay null.
            return;
        }
        loader = new NTOnlineWeatherLoader(context.getContext());
        loader.setRequestURL(properties.url);
        loader.setWebRequestConfig(config);

        setting = properties.starterSetting;
        dynamicSetting = properties.dynamicSetting;
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        return new SecondaryStarterSetting(0);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        // The copy is stored even without a loader, so getDynamicSetting always reflects the last
        // setting.
        EnabledSetting current = dynamicSetting = new EnabledSetting((EnabledSetting) setting);
        if (loader == null) {
            return;
        }

        // Disabled gives 1. When enabled, the code follows the travel mode ordinal: 0 gives 2, 2
        // gives 4, 3 gives 3, and anything else gives 1. The constructor fixes the type at CAR, so
        // the result depends on CAR's ordinal.
        int wRegulation = 1;
        if (current.enabled) {
            switch (type.ordinal()) {
                case 0:
                    wRegulation = 2;
                    break;
                case 2:
                    wRegulation = 4;
                    break;
                case 3:
                    wRegulation = 3;
                    break;
                default:
                    break;
            }
        }

        // no changing
        if (wRegulation == weatherGuidanceType) {
            return;
        }
        weatherGuidanceType = wRegulation;
        ((GuidanceController) listener).navigation.guidance.setWeatherGuidanceType(WeatherTypes.toGuidanceType(wRegulation));
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        SecondaryStarterSetting received = (SecondaryStarterSetting) setting;
        // The received setting is not stored; the field is replaced with a default one.
        this.setting = new SecondaryStarterSetting(0);
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        return new EnabledSetting(dynamicSetting);
    }
}
