/*
 * Abstract base for the guidance state objects. Each holds the GuidanceEvent it stands for and the
 * shared LibraContext, and receives guidance callbacks as overridable hooks. Moving to another
 * state goes through changeState, which asks the context's state handler and logs instead of
 * throwing on failure. The defaults for startGuidance and onSetIndexWithRoute post
 * StartRouteAction or SetIndexAction and then mark the context not ready, and onRouteMatched posts
 * NotifyListenersAction. The remaining hooks have no effect a caller can observe, and some
 * subclass overrides call these defaults first.
 */
package app.guide2;

import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.RerouteContext;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceException;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.guide.CarLocation;
import app.location2.GuidanceMode;
import app.location2.RoadType;
import app.routesearch.async.RouteResultStore;
import app.util.NavigationLogger;

import java.util.ArrayList;
import java.util.Objects;

public abstract class GuidanceState {

    /**
     * Log tag derived from this class, used by changeState's error log.
     */
    public static final String TAG = NavigationLogger.tagFor(GuidanceState.class);

    /**
     * The event this object represents; it prefixes changeState error messages.
     */
    public final GuidanceEvent state;
    /**
     * Shared context that supplies the state handler, route store, handlers and notification
     * posting.
     */
    public final LibraContext context;

    public GuidanceState(GuidanceEvent state, LibraContext context) {
        this.state = state;
        this.context = context;
    }

    /**
     * Requests a switch to next through the context's state handler. Both service exceptions are
     * caught and logged with the current state, so callers carry on after a failed switch without
     * being told it failed.
     */
    public final void changeState(GuidanceEvent next) {
        try {
            context.getStateHandler().setState(next);
        } catch (LibraServiceInvalidException | LibraServiceException e) {
            String message = state + ": changeState: ";
            NavigationLogger.logError(TAG, message, e);
        }
    }

    public void onEnter() {
    }

    public void onExit() {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    /**
     * Start guidance
     */
    public void startGuidance(RoadType route) {
        Objects.toString(state);
        Objects.toString(route);
        NavigationLogger logger = NavigationLogger.INSTANCE;

        // dispatch event
        StartRouteAction action = new StartRouteAction(route);
        LibraContext libraContext = context;
        // Posting comes before marking the context not ready; RouteGuidanceState reaches this path
        // from both its startGuidance and its onSetIndexWithRoute.
        libraContext.postNotification(action);
        libraContext.setReady(false);
    }

    /**
     * Default has no observable effect; FollowRoadState calls it before validating its route
     * store.
     */
    public void onIndexChanged(int index) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    /**
     * Default posts the route and index as a SetIndexAction; RouteGuidanceState overrides it to
     * take the start path instead.
     */
    public void onSetIndexWithRoute(RoadType route, int index) {
        Objects.toString(state);
        Objects.toString(route);
        NavigationLogger logger = NavigationLogger.INSTANCE;

        // dispatch event
        SetIndexAction action = new SetIndexAction(route, index);
        LibraContext libraContext = context;
        libraContext.postNotification(action);
        libraContext.setReady(false);
    }

    public void onProgress(int index, int time) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onSectionPassed(NTRouteSection ntRouteSection) {
        Objects.toString(state);
        Objects.toString(ntRouteSection);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onRouteUpdated(RerouteContext reroute) {
        Objects.toString(state);
        Objects.toString(reroute);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    /**
     * Default has no observable effect; FollowRoadState calls it before switching to GuideRoad.
     */
    public void onAnnounce(int index) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onRerouteRequest(GuidanceMode mode) {
        Objects.toString(state);
        Objects.toString(mode);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onGuideRoadSet(RouteResultStore route) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onFollowRoadSet(RouteResultStore route) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onFlagsChanged(boolean withGuidance, boolean withRouteMatch) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    /**
     * Default forwards only the location, through NotifyListenersAction, to the playback
     * listeners; status is not passed on. RouteGuidanceState replaces this with its own route
     * check.
     */
    public void onRouteMatched(CarLocation location, com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus status) {

        // dispatch event
        final NotifyListenersAction listenerAction = new NotifyListenersAction(location);
        context.postNotification(listenerAction);
    }

    public void onWeatherListUpdated(ArrayList arrayList) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onMessage(int id, String message) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onWeatherForecast(NTWeatherForecastInfo forecastInfo) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onSuddenRain(NTWeatherSuddenRainInfo suddenRainInfo) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }

    public void onWeatherAlert(NTWeatherAlertInfo alertInfo) {
        Objects.toString(state);
        NavigationLogger logger = NavigationLogger.INSTANCE;
    }
}
