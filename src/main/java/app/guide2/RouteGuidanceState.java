/*
 * Guidance state for an active guidance route. Starting guidance runs the base start path, then
 * stops position updates through the guidance host's service, or resets the route matcher when
 * there is no host. It finally starts navigation on the controller's current state. A route match
 * produces a posted RouteMatchedAction only for a guidance store holding a route result, and only
 * when the match belongs to that store's current route result. Leaving the state destroys such a
 * store and requests Normal.
 */
package app.guide2;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.navi.navigation.NavigationCallback;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.guide.CarLocation;
import app.guide.GuidanceInfo;
import app.location2.GuidanceController;
import app.location2.LibraService;
import app.location2.ResultCallbackHolder;
import app.location2.RoadType;
import app.routesearch.async.RouteResultStore;
import app.util.NavigationLogger;

import java.util.Objects;

public final class RouteGuidanceState extends GuidanceState {

    public RouteGuidanceState(GuidanceEvent state, LibraContext context) {
        super(state, context);
    }

    @Override
    public final void startGuidance(RoadType route) {
        super.startGuidance(route);

        final NavigationController navigation = context.getNavigationHandler().navigation;
        // The callback decides the branch; the host path casts it to GuidanceController and its
        // host to ResultCallbackHolder, so any other types throw ClassCastException.
        final NavigationCallback guidanceHost = navigation.navigationCallback;
        // With a guidance host, matching goes through its service; an invalid service is ignored
        // and navigation.currentState.startNavigation() still runs.
        if (guidanceHost != null) {
            // route matching through the guidance host
            final LibraService service = ((ResultCallbackHolder) ((GuidanceController) guidanceHost).host).service;
            try {
                service.getContext().getPositioningHandler().stopUpdates();
            } catch (LibraServiceInvalidException e) {
                // ignored
            }
        } else {
            NTNvRs6RouteMatchFacade.resetRouteMatch();
        }

        navigation.currentState.startNavigation();
    }

    @Override
    public final void onExit() {
        super.onExit();

        // clear the follow road route object..
        final RouteResultStore store = context.getRouteState();
        // Only a store marked withGuidance that holds a route result is destroyed; a follow-road
        // store is left alone.
        if (store != null && store.withGuidance && store.hasRouteResult()) {
            store.destroy();
        }

        // state: Normal
        changeState(GuidanceEvent.Normal);
    }

    /**
     * Takes the base start path for the route, which posts StartRouteAction and marks the context
     * not ready. The host and matcher steps of this class's startGuidance do not run here.
     */
    @Override
    public final void onSetIndexWithRoute(RoadType route, int i) {
        super.startGuidance(route);
    }

    @Override
    public final void onRouteMatched(CarLocation location, com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus status) {

        // validate route object..
        final RouteResultStore store = context.getRouteState();
        // ref is the store only if it is marked withGuidance and holds a route result; otherwise
        // the method throws.
        final RouteResultStore ref = store != null && store.withGuidance && store.hasRouteResult() ? store : null;
        if (ref == null) {
            throw new IllegalStateException("Not set follow road route result.");
        }

        // check location
        final NTRouteMatchResult matchResult = location.getRouteMatchResult();

        // A missing match result, or one not produced for the store's current route result,
        // returns silently with nothing posted.
        if (matchResult == null || !matchResult.isSameRouteMatchSearchResult(ref.findRouteResult(ref.currentIdentifier))) {
            Objects.toString(state);
            NavigationLogger logger = NavigationLogger.INSTANCE;
            return;
        }

        // get guidance info
        final GuidanceInfo info = context.getNavigationHandler().buildGuidanceRoute(ref, null);
        // If no guidance info can be built from the store, the call also ends without a
        // notification.
        if (info == null) {
            Objects.toString(state);
            NavigationLogger logger = NavigationLogger.INSTANCE;
            return;
        }

        // notify listeners
        final RouteMatchedAction matchedAction = new RouteMatchedAction(info, location, status);
        context.postNotification(matchedAction);
    }
}
