/*
 * Route search task that turns on guidance for its section and hands a successful result to the
 * service's state machine.
 */
package app.location2;

import app.routesearch.async.RouteResultStore;
import app.routesearch.async.RouteSearchTask;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import net.syvelix.LibraContextTask;

public final class RouteSearchCallback extends RouteSearchTask {
    public final LibraService service;

    public RouteSearchCallback(LibraService service, NTRouteSection section) {
        super();
        this.service = service;
        this.routeSection = section;
        section.setWithGuidance(true);
    }

    @Override
    public final void onSuccess(RouteResultStore result) {
        try {
            this.service.post(new LibraContextTask(result));
        } catch (LibraServiceInvalidException e) {
            // If the service has no initialized context, the result is destroyed instead of being
            // queued.
            result.destroy();
        }
    }
}
