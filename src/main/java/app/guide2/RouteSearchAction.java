/*
 * When the driver is ready, wraps the driver and the section in a RerouteDriver and enqueues it on
 * the navigation service's route search request queue.
 */
package app.guide2;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.location2.NotificationDriver;
import app.location2.NavigationService;
import app.location2.RerouteDriver;

public final class RouteSearchAction implements LibraContext.NotificationDriverCallback {
    public final NTRouteSection section;

    public RouteSearchAction(NTRouteSection section) {
        this.section = section;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        NavigationService kService;
        try {
            kService = NavigationService.getInstance();
            kService.getRouteSearchRequestQueue().enqueue(new RerouteDriver(eventListener, section), false);
        } catch (LibraServiceInvalidException e) {
            e.printStackTrace();
        }
    }
}
