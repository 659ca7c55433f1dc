package app.guidance.step;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteFloorInfo;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.routesearch.async.RouteResultStore;

/**
 * Defines the action for changing floor level.
 */
public final class FloorChangeAction implements GuidanceAction {

    /**
     * -1 skips the floor checks and only calls navigation.resumeRoute(). Any other value must be below the
     * route's floor count.
     */
    public final int floorIndex;

    public FloorChangeAction(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    @Override
    public final boolean execute(LibraContext controller) {
        if (floorIndex != -1) {
            NavigationController navigation = controller.getNavigationHandler().navigation;
            if (!NavigationController.isRouteValid(navigation.routeResultHolder)) {
                // No route result
                return false;
            }
            NTNvRouteResult routeResult = navigation.routeResultHolder.routeResult;
            // With 3 floors, indexes 0 to 2 pass and 3 is refused.
            if (routeResult.getFloorCount() <= floorIndex) {
                // Unknown floor index
                return false;
            }
            NTRouteFloorInfo floorInfo = routeResult.getFloorInfo(floorIndex);
            if (floorInfo.getFloorData().isIndoor()) {
                // Ignore indoor map display floor
                return false;
            }
            // guidance.setRoutePosition runs only when the index differs from floorIndex, which is set either way.
            if (floorIndex != navigation.floorIndex) {
                navigation.guidance.setRoutePosition(floorInfo.getStartRoutePosition());
            }
            navigation.floorIndex = floorIndex;
            // resumeRoute() decides the result here, but in the -1 branch its result is ignored.
            if (!navigation.resumeRoute()) {
                return false;
            }
        } else {
            controller.getNavigationHandler().navigation.resumeRoute();
        }
        // With a pending route active, the checks below throw IllegalStateException instead of returning false.
        if (controller.isPendingActive()) {
            if (!controller.getRouteSimulationHandler().isRunning()) {
                throw new IllegalStateException("Route simulation has not started.");
            }
            if (!controller.getRouteSimulationHandler().isPaused()) {
                throw new IllegalStateException("Route simulation has already resumed.");
            }
            RouteResultStore routeState = controller.getRouteState();
            if (routeState == null || routeState.withGuidance) {
                throw new IllegalStateException("Not set guidance route result");
            }
            RouteResultHolder resultHolder = routeState.findRouteResult(controller.getRouteSearchIdentifier());
            if (resultHolder == null || resultHolder.routeResult == null || resultHolder.guidanceResult == null) {
                throw new IllegalStateException("No identifier route search result during navigation.");
            }
            // The simulation restarts when a floor was chosen or the store differs from getPendingState(). For -1,
            // pendingFloorIndex falls back to 0. Otherwise the simulation is only resumed.
            if (floorIndex != -1 || routeState != controller.getPendingState()) {
                int pendingFloorIndex = floorIndex != -1 ? floorIndex : 0;
                if (controller.getRouteSimulationHandler().seekTo(resultHolder, pendingFloorIndex)) {
                    controller.setPendingState(routeState);
                } else {
                    controller.clearPendingState();
                }
            } else {
                controller.getRouteSimulationHandler().resumeSimulation();
            }
        }
        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return (event == GuidanceEvent.GuidePause);
    }

    @Override
    public final void enter(LibraContext controller) {
        final int reason = !controller.getNavigationHandler().navigating ? 1003 :
                controller.getNavigationHandler().paused ? 1002 :
                1000;
        controller.postNotification(new FloorChangeCallback(reason));
    }

}
