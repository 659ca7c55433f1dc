package app.guidance.step;

import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.libra.core.LibraContext;

import app.guide2.GuidanceEvent;
import app.location2.NotificationDriver;
import app.routesearch.async.RouteResultStore;

/**
 * Defines the action for seeking the location to specified distance.
 */
public final class SeekDistanceAction implements GuidanceAction {

    /**
     * Distance along the route to seek to. Values at or past the route's total are clamped in
     * execute.
     */
    public final int distance;

    /**
     * Set to 1003, 1001 or 1002 by the checks. It stays unchanged when setRoutePosition() refuses the position,
     * and is never reset on success.
     */
    public int errorCode = 9999;

    public SeekDistanceAction(int distance) {
        this.distance = distance;
    }

    @Override
    public final boolean execute(final LibraContext controller) {
        if (!controller.isPendingActive()) {
            errorCode = 1003;
            return false;
        }
        if (!controller.getRouteSimulationHandler().isRunning()) {
            errorCode = 1003;
            return false;
        }
        // Collect the information of route result on moving destination.
        NTNvRouteResult routeResult = null;
        {
            // The target route comes from getPendingState() and its currentIdentifier, not from getRouteState().
            RouteResultStore routeState = controller.getPendingState();
            if (routeState != null) {
                RouteResultHolder resultHolder = routeState.findRouteResult(routeState.currentIdentifier);
                if (resultHolder != null) {
                    routeResult = resultHolder.routeResult;
                }
            }
        }
        if (routeResult == null) {
            errorCode = 1001;
            return false;
        }
        int totalDistance = routeResult.getSummary().getDistance();
        // With a total of 5000, a request of 5000 or more seeks 4999. Smaller values pass as they
        // are.
        int expectedDistance = distance >= totalDistance ? totalDistance - 1 : distance;
        NTRoutePosition currentPosition = routeResult.searchRoutePosition(expectedDistance);
        // A null position counts as failure with 1002.
        if (currentPosition == null) {
            errorCode = 1002;
            return false;
        }

        // The seek callback is queued only when setRoutePosition() accepts the position.
        if (controller.getRouteSimulationHandler().setRoutePosition(currentPosition)) {
            controller.postNotification(new SeekDistanceCallback());
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final boolean accepts(GuidanceEvent event) {
        return true;
    }

    @Override
    public final void enter(LibraContext controller) {
        controller.postNotification(new LibraContext.NotificationDriverCallback() {
            @Override
            public final void onNotificationDriverReady(NotificationDriver server) {
                // No listener is notified of the failure.
            }
        });
    }

}
