/*
 * Search task that applies a new route during guidance. Construction flags the section for
 * guidance, and a successful result is handed to NavigationService as a reroute.
 */
package app.location2;

import app.routesearch.async.GuidanceSearchTask;
import app.routesearch.async.RouteResultStore;
import app.util.NavigationLogger;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;

public final class RerouteDriver extends GuidanceSearchTask {

    public final NotificationDriver owner;

    public RerouteDriver(NotificationDriver doc, NTRouteSection refer) {
        this.owner = doc;
        this.routeSection = refer;

        // The section is flagged for guidance at construction, before the search runs.
        refer.setWithGuidance(true);
    }

    @Override
    public final void onSuccess(RouteResultStore route) {
        try {
            NavigationService.getInstance().reroute(route);
        }
        catch (LibraServiceInvalidException e) {
            NavigationLogger.logError("AbsLibraNotificationDriver", "reroute: ", e);
            route.destroy();
        }
    }

    /**
     * Guide point and no-guidance events are ignored by this task.
     */
    @Override
    public final void onGuidePoint(final NTRouteSection nextSection, final int distance) {
    }

    @Override
    public final void onNoGuidance() {
    }
}
