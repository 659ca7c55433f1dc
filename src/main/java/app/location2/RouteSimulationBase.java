/*
 * Holds a route simulation's starter and dynamic settings and exposes them through
 * SettingAccessor, leaving engine control to subclasses. The getters return new DistanceSetting or
 * RangeSetting objects built from the stored ones. setDynamicSetting pushes a new range to
 * applySetting only when a distance bound changes.
 */
package app.location2;

import app.util.NavigationLogger;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import libra.settings.DistanceSetting;
import libra.settings.RangeSetting;
import libra.settings.SettingAccessor;

public abstract class RouteSimulationBase implements SettingAccessor {
    public DistanceSetting defaultStarterSetting;
    /**
     * Null until setStarterSetting is called; from then on getStarterSetting prefers it over
     * defaultStarterSetting.
     */
    public DistanceSetting starterSettingOverride;
    public RangeSetting dynamicSetting;
    public SimulationListener listener;

    static {
        NavigationLogger.tagFor(RouteSimulationBase.class);
    }

    public RouteSimulationBase() {
        defaultStarterSetting = new DistanceSetting();
    }

    public abstract void applySetting(RangeSetting settings);

    public abstract boolean destroyEngine();

    public abstract boolean isPaused();

    public abstract boolean isRunning();

    public abstract boolean pauseSimulation();

    public abstract void release();

    public abstract boolean resumeSimulation();

    public abstract boolean seekTo(RouteResultHolder holder, int route);

    public abstract boolean setRoutePosition(NTRoutePosition position);

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        return new RangeSetting(dynamicSetting);
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        DistanceSetting override = starterSettingOverride;
        return new DistanceSetting(override == null ? defaultStarterSetting : override);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        RangeSetting previous = dynamicSetting;
        // The argument must be a RangeSetting, or this cast throws. The first call always applies
        // because previous is null. Later calls apply only on a change: going from 10 to 60 to 10
        // to 80 applies, while 10 to 60 again is stored but not reapplied.
        RangeSetting updated = new RangeSetting((RangeSetting)setting);
        dynamicSetting = updated;

        if (previous == null ||
                previous.minDistance != updated.minDistance ||
                previous.maxDistance != updated.maxDistance
        ) {
            applySetting(updated);
        }
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        // The argument must be a DistanceSetting, or the cast throws.
        starterSettingOverride = new DistanceSetting((DistanceSetting)setting);
    }

    public interface SimulationListener {
    }
}
