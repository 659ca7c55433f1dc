/*
 * Holds a RouteSearchOptions, built either fresh or from another instance through its constructor.
 */
package app.location2;

import navi.guidance.RouteSearchOptions;

public final class SettingsHolder {

    public final RouteSearchOptions settings;

    public SettingsHolder() {
        this.settings = new RouteSearchOptions();
    }

    public SettingsHolder(RouteSearchOptions settings) {
        this.settings = new RouteSearchOptions(settings);
    }
}
