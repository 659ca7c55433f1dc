package properties;

import libra.settings.EnabledSetting;
import libra.settings.SecondaryStarterSetting;

/** Settings of weather guidance (WeatherGuidanceHandler) and the URL its loader requests. */
public final class WeatherProperties extends SettingProperties<SecondaryStarterSetting, EnabledSetting> {
    public final String url;

    public WeatherProperties(String url) {
        this.starterSetting = new SecondaryStarterSetting();
        this.dynamicSetting = new EnabledSetting();
        this.url = url;
    }
}
