/*
 * A state callback that carries one RouteResultStore, fixed at construction, and passes it to
 * GuidanceState.onGuideRoadSet on every invoke.
 */
package app.location2;

import app.guide2.GuidanceState;
import app.routesearch.async.RouteResultStore;

public final class SetRouteCommand implements LibraStateMachine.StateCallback {
    public final RouteResultStore route;

    public SetRouteCommand(RouteResultStore route) {
        this.route = route;
    }

    @Override
    public final void invoke(GuidanceState state) {
        state.onGuideRoadSet(route);
    }
}
