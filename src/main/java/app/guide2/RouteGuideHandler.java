/*
 * Guidance state used while a guided route is followed. Each engine event calls the base handler
 * and then posts a matching notification callback through the shared context. Index changes and
 * route matches first require a stored route that carries guidance, and they throw
 * IllegalStateException otherwise. Only index changes (to Normal) and progress events (to
 * GuidePause) change state.
 */
package app.guide2;

import com.sysazo.components.navi.navigation.GuideStatusHolder;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.RerouteContext;
import com.sysazo.libra.core.LibraContext;

import app.guide.CarLocation;
import app.guide.GuidanceInfo;
import app.location2.GuidanceMode;
import app.location2.RoadType;
import app.routesearch.async.RouteResultStore;
import app.util.NavigationLogger;

import java.util.ArrayList;
import java.util.Objects;

public final class RouteGuideHandler extends GuidanceState {
    public RouteGuideHandler(GuidanceEvent guidanceEvent, LibraContext libraContext) {
        super(guidanceEvent, libraContext);
    }

    /**
     * Empty override, so a start request in this state does nothing.
     */
    @Override
    public final void startGuidance(RoadType roadType) {
    }

    @Override
    public final void onIndexChanged(int index) {
        super.onIndexChanged(index);
        // The stored route must exist and must be a guidance result; a missing route or a
        // follow-road result is reported as an out-of-order sequence.
        RouteResultStore routeState = context.getRouteState();
        if (routeState == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        } else if (!routeState.withGuidance) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        } else {
            LibraContext libraContext = context;
            // A pending simulation is torn down and its pending flag cleared before the new route
            // is reported.
            if (libraContext.isPendingActive()) {
                libraContext.getRouteSimulationHandler().destroyEngine();
                libraContext.clearPendingState();
            }
            // The saved halfway route section file is deleted by its fixed name whenever a new
            // index is set.
            libraContext.getNavigationHandler().storage.context.deleteFile("component_navigation_halfway_route_section");
            // The state is switched before RouteSetAction is posted, so the handler is already in
            // Normal when that callback is queued.
            changeState(GuidanceEvent.Normal);
            libraContext.postNotification(new RouteSetAction(routeState, index));
        }
    }

    @Override
    public final void onProgress(int index, int status) {
        super.onProgress(index, status);
        LibraContext libraContext = context;
        // Only status 1007 pauses a pending simulation; any status still moves to GuidePause and
        // posts GuidePauseAction.
        if (status == 1007 && libraContext.isPendingActive()) {
            libraContext.getRouteSimulationHandler().pauseSimulation();
        }
        changeState(GuidanceEvent.GuidePause);
        libraContext.postNotification(new GuidePauseAction(index, status));
    }

    @Override
    public final void onSectionPassed(NTRouteSection section) {
        super.onSectionPassed(section);
        // Passing a section hands rerouting to RouteSearchAction, which enqueues the search once
        // the driver is ready.
        RouteSearchAction routeSearchAction = new RouteSearchAction(section);
        LibraContext libraContext = context;
        libraContext.postNotification(routeSearchAction);
    }

    @Override
    public final void onRouteUpdated(RerouteContext context) {
        super.onRouteUpdated(context);
        SectionAction sectionAction = new SectionAction(context);
        // The parameter shadows the field, so this.context is needed to reach the shared context.
        LibraContext libraContext = this.context;
        libraContext.postNotification(sectionAction);
    }

    @Override
    public final void onRerouteRequest(GuidanceMode mode) {
        super.onRerouteRequest(mode);
        // A status notification is posted for every reroute request, before any off-route
        // handling.
        StatusNoopAction statusAction = new StatusNoopAction();

        LibraContext libraContext = context;
        libraContext.postNotification(statusAction);

        // Only an OFF_ROUTE request while the context is not ready reports the prepared section;
        // if no section is prepared, nothing more is posted.
        if ((GuidanceMode.OFF_ROUTE == mode) && !libraContext.isReady()) {
            NTRouteSection traveledSection = libraContext.getNavigationHandler().getPreparedSection();
            if (traveledSection != null) {
                OffRouteAction action = new OffRouteAction(traveledSection);
                libraContext.postNotification(action);
            }
        }
    }

    @Override
    public final void onFlagsChanged(boolean mok, boolean mov) {
        super.onFlagsChanged(mok, mov);
        NoopAction action = new NoopAction();
        LibraContext libraContext = context;
        libraContext.postNotification(action);
    }

    @Override
    public final void onRouteMatched(CarLocation carLocation, GuideStatusHolder.GuideStatus guidanceStatus) {
        LibraContext libraContext = context;
        RouteResultStore routeState = libraContext.getRouteState();
        if (routeState == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        } else if (!routeState.withGuidance) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        } else {
            // The route result is found by the context's current search identifier, and a missing
            // result is treated as a sequencing error.
            NTRouteSummary.RouteSearchIdentifier identifier = libraContext.getRouteSearchIdentifier();
            RouteResultHolder routeResult = routeState.findRouteResult(identifier);
            if (routeResult == null) {
                throw new IllegalStateException(
                        "unexpected sequence! navigation identifier search result is null.");
            } else {
                NTRouteMatchResult matchResult = carLocation.getRouteMatchResult();
                // A null match, or a match against a different search result, ends the call
                // without saving or posting anything.
                if ((matchResult != null) && matchResult.isSameRouteMatchSearchResult(routeResult)) {
                    // At a pass-via-point status, the traveled section is saved as the halfway
                    // route. The prepared section is preferred, and one is built from the stored
                    // route only when none is prepared.
                    if (guidanceStatus == GuideStatusHolder.GuideStatus.GUIDE_STATUS_PASSVIAPOINT) {
                        NTRouteSection passed =
                                libraContext.getNavigationHandler().getPreparedSection();
                        if (passed == null) {
                            passed = libraContext.getNavigationHandler().createRerouteSection(
                                    routeState, identifier);
                        }
                        libraContext.getNavigationHandler().saveHalfwayRoute(passed);
                    }
                    // Guidance info is rebuilt for every matching location, not only at via
                    // points.
                    GuidanceInfo guidanceInfo = libraContext.getNavigationHandler().buildGuidanceRoute(
                            routeState, identifier);
                    if (guidanceInfo == null) {
                        // no guidance information for the current route, nothing is posted
                        Objects.toString(state);
                        NavigationLogger logger = NavigationLogger.INSTANCE;
                    } else {
                        PassViaAction passViaAction =
                                new PassViaAction(guidanceInfo, carLocation, guidanceStatus);
                        libraContext.postNotification(passViaAction);
                    }
                }
            }
        }
    }

    @Override
    public final void onWeatherListUpdated(ArrayList sections) {
        // The remaining handlers each call the base method and then post one callback without
        // changing state; this one wraps the incoming list for SectionListAction.
        super.onWeatherListUpdated(sections);
        SectionListAction action = new SectionListAction(sections);
        LibraContext libraContext = context;
        libraContext.postNotification(action);
    }

    @Override
    public final void onMessage(int messageId, String message) {
        super.onMessage(messageId, message);
        // The message id and text go to ErrorNotifyAction, whose ready callback ends in onFinish
        // on the data listener.
        ErrorNotifyAction action = new ErrorNotifyAction(messageId, message);
        LibraContext libraContext = context;
        libraContext.postNotification(action);
    }

    @Override
    public final void onWeatherForecast(NTWeatherForecastInfo infoList) {
        super.onWeatherForecast(infoList);
        // The forecast reaches the data listener's onWeatherForecast through
        // WeatherForecastAction.
        WeatherForecastAction action = new WeatherForecastAction(infoList);
        LibraContext libraContext = context;
        libraContext.postNotification(action);
    }

    @Override
    public final void onSuddenRain(NTWeatherSuddenRainInfo info) {
        super.onSuddenRain(info);
        SuddenRainAction action = new SuddenRainAction(info);
        LibraContext libraContext = context;
        libraContext.postNotification(action);
    }

    @Override
    public final void onWeatherAlert(NTWeatherAlertInfo alertInfo) {
        super.onWeatherAlert(alertInfo);
        // The alert reaches the data listener's onWeatherAlert through WeatherAlertAction.
        WeatherAlertAction action = new WeatherAlertAction(alertInfo);
        LibraContext libraContext = context;
        libraContext.postNotification(action);
    }
}
