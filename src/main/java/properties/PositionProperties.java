package properties;

import libra.settings.DistanceSetting;
import libra.settings.RangeSetting;

/** Settings of the route simulation (RouteSimulationBase): distance at start-up, range while running. */
public final class PositionProperties extends SettingProperties<DistanceSetting, RangeSetting> {
}
