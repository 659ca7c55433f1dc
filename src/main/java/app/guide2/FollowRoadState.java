/*
 * Guidance state for following a road without a guidance route. On an index change it requires a
 * route store that is not marked withGuidance, tears down any pending simulation, and deletes the
 * saved halfway route section. It then requests Normal and posts a GuidanceRouteAction for the
 * store. An announcement requests GuideRoad and posts a GuideCancelAction.
 */
package app.guide2;

import com.sysazo.libra.core.LibraContext;

import app.location2.RoadType;
import app.routesearch.async.RouteResultStore;

public final class FollowRoadState extends GuidanceState {

    public FollowRoadState(GuidanceEvent state, LibraContext context) {
        super(state, context);
    }

    /**
     * Empty override, so in this state the base start path does not run: no StartRouteAction is
     * posted and the context is not marked not ready.
     */
    @Override
    public final void startGuidance(RoadType route) {
    }

    @Override
    public final void onIndexChanged(int i) {
        super.onIndexChanged(i);

        // validate route object..
        final RouteResultStore store = context.getRouteState();
        // Either failure aborts the call before any teardown, file deletion or state change
        // happens.
        if (store == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        }
        if (store.withGuidance) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        }

        if (context.isPendingActive()) {
            context.getRouteSimulationHandler().destroyEngine();
            context.clearPendingState();
        }

        // delete the saved halfway route section
        context.getNavigationHandler().storage.context.deleteFile("component_navigation_halfway_route_section");

        // back to Normal state.
        changeState(GuidanceEvent.Normal);

        // dispatch event
        final GuidanceRouteAction routeAction = new GuidanceRouteAction(store, i);
        context.postNotification(routeAction);
    }

    @Override
    public final void onAnnounce(int i) {
        super.onAnnounce(i);

        changeState(GuidanceEvent.GuideRoad);

        // dispatch event
        final GuideCancelAction action = new GuideCancelAction(i);
        context.postNotification(action);
    }
}
