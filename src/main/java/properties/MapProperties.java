package properties;

import libra.settings.DynamicSettings;
import libra.settings.RetrySetting;

import navicore.MapImageFormat;

/** Settings of the guidance controller, and the format its guide images are requested in. */
public final class MapProperties extends SettingProperties<RetrySetting, DynamicSettings> {
    public MapImageFormat imageFormat;
}
