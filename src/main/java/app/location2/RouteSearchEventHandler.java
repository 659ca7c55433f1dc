package app.location2;

import app.guide2.GuidanceState;
import com.sysazo.components.routesearch.search.RerouteContext;

/**
 * Passes the stored reroute context to the delivered guidance state as a route update.
 */
public final class RouteSearchEventHandler implements LibraStateMachine.StateCallback {
    public final RerouteContext context;

    public RouteSearchEventHandler(RerouteContext context) {
        this.context = context;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onRouteUpdated(context);
    }
}
