/*
 * Guidance state for when no guided route is held. Entering it clears the stored route, and an
 * index-with-route event starts guidance for the given road type. Route results are first written
 * into the shared context and then move the state machine on. A guide-road result switches to
 * FollowRoad. A follow-road result also saves the traveled section and posts GuideRoadAction after
 * switching to GuideRoad.
 */
package app.guide2;

import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;

import app.location2.RoadType;
import app.routesearch.async.RouteResultStore;

public final class FollowRouteHandler extends GuidanceState {

    public FollowRouteHandler(GuidanceEvent guidanceEvent, LibraContext libraContext) {
        super(guidanceEvent, libraContext);
    }

    @Override
    public final void onEnter() {
        context.clearRouteState();
    }

    @Override
    public final void onSetIndexWithRoute(RoadType type, int index) {
        startGuidance(type);
    }

    @Override
    public final void onGuideRoadSet(RouteResultStore store) {
        super.onGuideRoadSet(store);
        // The result is stored with a null identifier, unlike the follow-road path, which records
        // store.currentIdentifier.
        context.setRouteState(store, null);
        changeState(GuidanceEvent.FollowRoad);
    }

    @Override
    public final void onFollowRoadSet(RouteResultStore store) {
        super.onFollowRoadSet(store);
        NTRouteSummary.RouteSearchIdentifier followRoadIdentifier = store.currentIdentifier;

        LibraContext libraContext = context;
        libraContext.setRouteState(store, followRoadIdentifier);

        // The reroute section is built from the same identifier that was just stored, and it is
        // saved as the halfway route before the state changes.
        NTRouteSection traveledSection = libraContext.getNavigationHandler().createRerouteSection(store,
                store.currentIdentifier);
        libraContext.getNavigationHandler().saveHalfwayRoute(traveledSection);

        changeState(GuidanceEvent.GuideRoad);
        libraContext.postNotification(new GuideRoadAction());
    }
}
