package app.location2;

import app.guide2.GuidanceState;
import com.sysazo.components.routesearch.search.n0_2;

/**
 * Passes the stored search service to the delivered guidance state as a route update.
 */
public final class RouteSearchEventHandler implements LibraStateMachine.StateCallback {
    public final n0_2 searchService;

    public RouteSearchEventHandler(n0_2 service) {
        searchService = service;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onRouteUpdated(searchService);
    }
}
