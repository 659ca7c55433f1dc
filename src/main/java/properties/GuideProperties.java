package properties;

import libra.settings.MapSetting;
import libra.settings.NotifySetting;

/** Settings of the location provider (AbstractLocationProvider). */
public final class GuideProperties extends SettingProperties<MapSetting, NotifySetting> {
}
