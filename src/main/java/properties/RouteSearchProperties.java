package properties;

import libra.settings.AuxSetting;
import libra.settings.TrafficSetting;

/** Settings of the route search (RouteSearchCoordinator). */
public class RouteSearchProperties extends SettingProperties<TrafficSetting, AuxSetting> {
    /** Whether route searches send the search option. */
    public boolean searchOption;
}
