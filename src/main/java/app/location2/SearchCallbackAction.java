/*
 * Holds a route result store fixed at construction and passes it to the guidance state's
 * onFollowRoadSet when the state machine invokes this callback.
 */
package app.location2;

import app.guide2.GuidanceState;
import app.routesearch.async.RouteResultStore;

public final class SearchCallbackAction implements LibraStateMachine.StateCallback {
    public final RouteResultStore callback;

    public SearchCallbackAction(RouteResultStore resultStore) {
        this.callback = resultStore;
    }

    @Override
    public final void invoke(GuidanceState guidanceState) {
        guidanceState.onFollowRoadSet(this.callback);
    }
}
