/*
 * Replaces the controller's route simulator with a new one for a route section and starts it.
 * invoke runs as the controller's locked action. It destroys the old engine, then builds and
 * attaches a RouteSimulator and sets its start position. Finally it applies the starter and
 * dynamic settings and starts the simulator as the last step.
 */
package app.location2;

import app.util.NavigationLogger;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import handler.HandlerFactory;
import libra.settings.DistanceSetting;
import libra.settings.RangeSetting;
import navi.guidance.RouteSimulator;

import java.util.Objects;

public final class RouteLoadTask implements RouteSimulationController.LockedAction<Boolean> {
    public final RouteSimulationController controller;
    public final RouteResultHolder route;
    public final int sectionIndex;
    public final NTRoutePosition position;

    public RouteLoadTask(RouteSimulationController controller, RouteResultHolder holder, int sectionIndex) {
        this.controller = controller;
        this.route = holder;
        this.sectionIndex = sectionIndex;
        this.position = null;
    }

    @Override
    public final Boolean invoke() {
        int unused = RouteSimulationController.INITIAL_ID;
        Objects.toString(this.route);
        Objects.toString(this.position);
        NavigationLogger logger = NavigationLogger.INSTANCE;

        RouteSimulationController controller = this.controller;
        // The previous engine is destroyed before it is replaced.
        controller.destroyEngine();

        RouteSimulator simulator = new RouteSimulator(this.route);
        // A simulator that reports itself stopped gets no listener or callback handler, but it is
        // still stored and configured.
        if (!simulator.stopped) {
            simulator.listener = controller;
            simulator.callbackHandler = HandlerFactory.newHandler();
        }

        controller.engine = simulator;

        // Without an explicit position the simulation starts at the section's start
        if (this.position == null) {
            simulator.pendingPosition = this.route.routeResult.getFloorInfo(this.sectionIndex).getStartRoutePosition();
            simulator.suspended = false;
        } else {
            simulator.pendingPosition = this.position;
            simulator.suspended = false;
        }

        DistanceSetting setting = controller.starterSettingOverride;
        // A pending override is used once: it becomes the new default and is cleared, so later
        // loads reuse it until another override arrives.
        if (setting != null) {
            controller.defaultStarterSetting = setting;
            controller.starterSettingOverride = null;
        }

        DistanceSetting distanceSetting = controller.defaultStarterSetting;
        controller.speedFactor = distanceSetting.radiusMeters;

        simulator = controller.engine;
        // A radius of 100 or more also sets the interval, so 150 sets intervalMs to 150; smaller
        // values keep the simulator's own interval.
        if (distanceSetting.radiusMeters >= 100) {
            simulator.intervalMs = distanceSetting.radiusMeters;
        } else {
            simulator.getClass();
        }

        // The controller's dynamic setting must be a RangeSetting, or the cast throws
        // ClassCastException.
        RouteSimulationController.applySimulationSettings(controller, (RangeSetting) controller.getDynamicSetting());
        controller.engine.start();

        return true;
    }
}
