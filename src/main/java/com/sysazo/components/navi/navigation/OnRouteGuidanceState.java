/*
 * Handles guidance while following a route: it starts and stops the session and turns each route
 * match into a PREPARE, ON_ROUTE, NEAR_ROUTE or OFF_ROUTE status with guidance events and status
 * notices. For each match NavigatingState calls onGuidanceMatch first, which builds the guide
 * phrase and the landmark and voice lists and caches route-check settings. onOnRoute, onNearRoute
 * or onOffRoute then push that phrase to the controller and use the cached values. The shared
 * offRouteNotified flag records that the first match after a start was off route, so START is sent
 * once the position is later near or on the route.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.navi.navigation.NavigationCallback.NavigationStatus;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.RerouteContext;
import com.sysazo.components.routesearch.search.TransportMode;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import navi.guidance.GuidanceEvent;
import navi.guidance.GuidanceState;
import app.location2.BooleanPairAction;
import app.location2.ResultCallbackHolder;
import app.location2.ListAction;
import app.location2.GuidanceController;
import app.location2.LibraService;
import app.location2.RouteSearchEventHandler;
import app.location2.RouteSectionAction;
import app.location2.ConnectionMode;
import app.location2.SearchCallbackAction;
import app.location2.SetIntCommand;
import app.routesearch.async.RouteResultStore;

import java.util.ArrayList;
import java.util.Objects;

public final class OnRouteGuidanceState extends GuidanceHandler {
    /**
     * Set when the first match after a start is off route. The next near-route or on-route match
     * then sends GUIDE_STATUS_START and clears it.
     */
    public boolean offRouteNotified;
    /**
     * Built by onGuidanceMatch, or replaced by the arrival phrase, and pushed to the controller by
     * the route handlers and by onStop.
     */
    public Object[] guidePhrase;
    /**
     * Cached from the route result on each non-arrival on-route match; it is UNKNOWN when no route
     * result is held.
     */
    public NTRouteSummary.CreateFrom routeCreatorType;
    /**
     * Cached from the guidance engine together with routeCreatorType. onOnRoute requests a route
     * check for ONLINE routes when this is non-zero, and 2 also sets routeResultFlag. For OFFLINE
     * routes it reports a route section when this is 1.
     */
    public int routeCheckRequestable;

    public OnRouteGuidanceState(NavigationController controller, NavigationExecutor executor) {
        super(controller, executor);
    }

    @Override public boolean isPreparable() { return true; }
    /**
     * reset returns to PREPARE and clears the off-route flag, so the next match is handled like
     * the first one after a start.
     */
    @Override public void reset() { offRouteNotified = false; navigationStatus = NavigationStatus.NAVIGATION_STATUS_PREPARE; }

    @Override
    public void onStart() {
        // The status stays PREPARE until the first match, after which the route handlers move it
        // on.
        NavigationStatus status = navigationStatus = NavigationStatus.NAVIGATION_STATUS_PREPARE;
        NavigationController controller = this.controller;
        NavigationCallback navigation = controller.navigationCallback;
        if(navigation != null) {
            GuidanceController listener = (GuidanceController) navigation;
            // Needs listener.currentRoute to be non-null. The finally block releases and clears it
            // even if posting throws, so each route serves one start.
            try {
                listener.paused = false;
                listener.rerouting = false;
                listener.navigating = true;
                RouteResultStore session = listener.currentRoute;
                ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
                LibraService.dispatch(callback.service, new SearchCallbackAction(session));
            } finally {
                // the route is handed over with the start event
                listener.currentRoute.release(listener);
                listener.currentRoute = null;
            }
            // Reached only when posting did not throw; the route is released either way.
            listener.setNavigationStatus(status);
        }
        // The START event is dispatched even when no navigation callback is registered.
        controller.dispatchEvent(GuidanceEvent.START, false);
    }

    @Override
    public void onUserStop() {
        NavigationCallback navigation = this.controller.navigationCallback;
        if(navigation != null) {
            NavigationCallback.ErrorCode error = NavigationCallback.ErrorCode.ERROR_USERSTOP;
            GuidanceController listener = (GuidanceController) navigation;
            Objects.toString(error);
            listener.paused = false;
            listener.navigating = false;
            ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
            // The user stop dispatches 1006 where onStop dispatches 1005. The flag and status
            // changes are otherwise the same, but only onStop pushes the guide phrase.
            LibraService.dispatch(callback.service, new SetIntCommand(1006));
            listener.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_IDLE);
        }
    }

    @Override
    public void onStop() {
        NavigationController controller = this.controller;
        NavigationCallback navigation = controller.navigationCallback;
        if(navigation != null) {
            GuidanceController listener = (GuidanceController) navigation;
            listener.paused = false;
            listener.navigating = false;
            ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
            LibraService.dispatch(callback.service, new SetIntCommand(1005));
            listener.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_IDLE);
        }
        // The last guide phrase is pushed even when no callback is registered.
        controller.updateGuidePhrase(this.guidePhrase);
    }

    @Override
    public void onPause(int index) {
        NavigationController controller = this.controller;
        NavigationCallback navigation = controller.navigationCallback;
        if(navigation != null) {
            ((GuidanceController) navigation).onPauseRequested(index, NavigationCallback.PauseReason.PAUSE_REASON_ENDOFOUTDOORFLOOR);
        }
        // The index comes from NavigatingState and is -1 when the current state is not a
        // NavigatingState. The pause is reported with the end-of-outdoor-floor reason, then
        // ARRIVAL_INDOOR is fired.
        controller.dispatchEvent(GuidanceEvent.ARRIVAL_INDOOR, false);
    }

    @Override
    public void onGuidanceMatch(NTGuidanceRouteMatchResult result, String geoJson) {
        NavigationController controller = this.controller;
        // The phrase is rebuilt for every match whatever its state, but only the four on-route
        // states do anything more.
        this.guidePhrase = controller.guidance.createGuidePhrase(controller.mediaLoader, geoJson);
        switch(result.getOnRouteState()) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
                // While still in PREPARE, the match is applied and the next GP index set before
                // the landmark logic runs. The non-arrival branch below applies the match again.
                if(navigationStatus == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
                    controller.applyMatchResult(result);
                    controller.setNextGpIndex(result.getNextGpIndex());
                }
                // lastGpIndex keeps the previous target GP index, so a prevIndex below 0 means no
                // index has been tracked yet.
                int prevIndex = controller.lastGpIndex;
                int targetIndex = result.getTargetGpIndex();
                controller.lastGpIndex = targetIndex;
                // A stableGpIndex of -1 opens a new stable window. The target index and distance
                // are frozen here and the clock starts; later matches leave them alone.
                if(controller.stableGpIndex == -1) {
                    controller.stableGpIndex = result.getTargetGpIndex();
                    controller.stableGpDistance = result.getTargetGpDistance();
                    controller.stableSince = System.currentTimeMillis();
                    controller.stable = false;
                }
                boolean lastStable = controller.stable;
                // stable for 10 seconds counted from stableSince
                boolean stable = controller.stableGpIndex >= 0 && (System.currentTimeMillis() - controller.stableSince) < 10000;
                controller.stable = stable;
                NavigationCallback nav = controller.navigationCallback;
                if (nav != null) {
                    ArrayList<NTGpInfo.NTLandmarkInfo> landmarks;
                    boolean hasLandmarks = false;
                    boolean departureChanged = false;
                    NavigationController.lock();
                    ArrayList notifyData = null;
                    try {
                        if(NavigationController.isRouteValid(controller.routeResultHolder)) {
                            // Landmarks are looked up again only when stability flipped or there
                            // is no previous index; otherwise null is passed on.
                            if(lastStable == stable && prevIndex >= 0) {
                                landmarks = null;
                            } else {
                                landmarks = controller.findLandmarks(controller.stableGpIndex, controller.stableGpDistance);
                            }
                            hasLandmarks = landmarks != null && landmarks.size() > 0;
                            // The departure notice is sent only when stability flipped and the
                            // frozen index and distance count as departure guidance.
                            if(lastStable != stable && controller.guidance.isDepatureGuidance(controller.stableGpIndex, controller.stableGpDistance)) {
                                departureChanged = true;
                            }
                            NTNvGuidanceResult guidanceResult = controller.routeResultHolder.guidanceResult;
                            // With prevIndex -1, the full landmark list is built. With prevIndex
                            // 3, target 5 and stability just gained, a voice list from 3 to 0 is
                            // built. With stability just lost, prevIndex 4 and target 0, the list
                            // runs from 0 to -1. With an unchanged index and unchanged stability,
                            // nothing is built.
                            if(prevIndex < 0) {
                                notifyData = NavigationController.buildLandmarkList(guidanceResult, landmarks, stable);
                            } else if(prevIndex != targetIndex || lastStable != stable) {
                                if (stable) {
                                    targetIndex = 0;
                                } else if (lastStable) {
                                    prevIndex = 0;
                                    if(targetIndex == 0) {
                                        targetIndex = -1;
                                    }
                                }
                                notifyData = NavigationController.buildVoiceList(guidanceResult, landmarks, prevIndex, targetIndex);
                            }
                        }
                    } finally {
                        NavigationController.unlock();
                    }
                    // Both dispatches happen after the controller lock is released and use values
                    // computed while it was held.
                    if (departureChanged) {
                        GuidanceController listener = (GuidanceController) nav;
                        ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
                        LibraService.dispatch(callback.service, new BooleanPairAction(stable, hasLandmarks));
                    }
                    if (notifyData != null && notifyData.size() > 0) {
                        GuidanceController listener = (GuidanceController) nav;
                        ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
                        LibraService.dispatch(callback.service, new ListAction(notifyData));
                    }
                }
                // On arrival only the arrival phrase is set. The match, the next index and the
                // cached route-check settings keep their previous values.
                GuideStatusHolder.GuideStatus status = getGuideStatus(result);
                if(GuideStatusHolder.GuideStatus.GUIDE_STATUS_ARRIVAL == status) {
                    this.guidePhrase = controller.guidance.createArrivalGuidePhrase(controller.mediaLoader);
                } else {
                    controller.applyMatchResult(result);
                    // The next GP index advances only when a pass point or a pass target point was
                    // reached.
                    if(GuideStatusHolder.GuideStatus.GUIDE_STATUS_PASSPOINT == status || GuideStatusHolder.GuideStatus.GUIDE_STATUS_PASSTARGETPOINT == status) {
                        controller.setNextGpIndex(result.getNextGpIndex());
                    }
                    NTNvRouteResult routeResult = controller.routeResultHolder.routeResult;
                    this.routeCreatorType = routeResult == null ? NTRouteSummary.CreateFrom.UNKNOWN : routeResult.getCreaterType();
                    this.routeCheckRequestable = controller.guidance.isRouteCheckRequestable();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNearRoute(NTGuidanceRouteMatchResult result, GuidanceState guidanceState) {
        Object[] phrases = this.guidePhrase;
        NavigationController controller = this.controller;
        controller.updateGuidePhrase(phrases);
        NavigationStatus status = navigationStatus;
        if(status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_START);
            // From PREPARE the START notice goes out at once and the flag is cleared. OFF_ROUTE
            // fires on entering near-route from PREPARE or ON_ROUTE, which is why onOffRoute does
            // not fire it again from NEAR_ROUTE.
            controller.dispatchEvent(GuidanceEvent.OFF_ROUTE, false);
            this.offRouteNotified = false;
        } else if(status == NavigationStatus.NAVIGATION_STATUS_ON_ROUTE) {
            controller.dispatchEvent(GuidanceEvent.OFF_ROUTE, false);
        } else if(status == NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE && this.offRouteNotified) {
            controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_START);
            this.offRouteNotified = false;
        }
        // The status then becomes NEAR_ROUTE, and GUIDE_STATUS_NONE is reported for this match.
        changeStatus(NavigationStatus.NAVIGATION_STATUS_NEAR_ROUTE);
        controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_NONE);
    }

    @Override
    public ResultType onOffRoute(GuidanceState guidanceState) {
        Object[] phrases = this.guidePhrase;
        NavigationController controller = this.controller;
        controller.updateGuidePhrase(phrases);
        NavigationStatus status = navigationStatus;
        // Going off route from PREPARE holds back the START notice by setting the flag. From
        // NEAR_ROUTE or OFF_ROUTE no event fires, because entering near-route already fired
        // OFF_ROUTE.
        if(status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            this.offRouteNotified = true;
            controller.dispatchEvent(GuidanceEvent.OFF_ROUTE, false);
        } else if(status == NavigationStatus.NAVIGATION_STATUS_ON_ROUTE) {
            controller.dispatchEvent(GuidanceEvent.OFF_ROUTE, false);
        }
        changeStatus(NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE);
        controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_NONE);
        // Going off route always lets guidance continue.
        return ResultType.CONTINUE;
    }

    @Override
    public ResultType onOnRoute(NTGuidanceRouteMatchResult result, GuidanceState guidanceState) {
        NavigationStatus status = navigationStatus;
        NavigationStatus onRouteStatus = NavigationStatus.NAVIGATION_STATUS_ON_ROUTE;
        NavigationController controller = this.controller;
        // GUIDE_STATUS_START is sent now when coming from PREPARE, or from an off-route state
        // whose START is still pending.
        if(status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            changeStatus(onRouteStatus);
            controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_START);
            this.offRouteNotified = false;
        } else if(status == NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE && this.offRouteNotified) {
            controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_START);
            this.offRouteNotified = false;
        }
        GuideStatusHolder.GuideStatus guideStatus = getGuideStatus(result);
        // Arrival returns before any status change or notice. An isIndoor of 1 yields
        // ARRIVAL_INDOOR and any other value yields ARRIVAL, which NavigatingState then acts on.
        if(GuideStatusHolder.GuideStatus.GUIDE_STATUS_ARRIVAL == guideStatus) {
            return result.getIsIndoor() != 1 ? ResultType.ARRIVAL : ResultType.ARRIVAL_INDOOR;
        }
        // navigationStatus is read again here, after the PREPARE branch may have changed it, and
        // BACK_TO_ROUTE fires only when it is not ON_ROUTE.
        if(this.navigationStatus != onRouteStatus) {
            controller.dispatchEvent(GuidanceEvent.BACK_TO_ROUTE, false);
        }
        changeStatus(onRouteStatus);
        controller.updateGuidePhrase(this.guidePhrase);
        NavigationCallback navigation = controller.navigationCallback;
        if(navigation != null) {
            NTRouteSummary.CreateFrom createFrom = NTRouteSummary.CreateFrom.ONLINE;
            NTRouteSummary.CreateFrom createType = this.routeCreatorType;
            // ONLINE routes with a non-zero flag send a route-check request, and OFFLINE routes
            // with flag 1 report the current route section. Every other combination sends nothing.
            if(createFrom == createType && this.routeCheckRequestable != 0) {
                RerouteContext context = null;
                NavigationController.lock();
                // The check parameter is built under the controller lock from the current match
                // and the check range. Car sections also carry the two toll ids, which
                // RouteEntryState resets to -1 at route entry.
                try {
                    if(NavigationController.isRouteValid(controller.routeResultHolder)) {
                        context = controller.routeResultHolder.routeResult.createRouteCheckParameter(controller.currentMatch, controller.routeCheckRange);
                        if(context != null) {
                            NTRouteSection section = context.section;
                            if(section.getTransportType() == TransportMode.CAR) {
                                ((NTCarSection) section).setTollID(controller.tollIdFirst, controller.tollIdSecond);
                            }
                        }
                    }
                } finally {
                    NavigationController.unlock();
                }
                // The request is sent after the lock is released, and only when the dynamic
                // settings enable route checks.
                if(context != null) {
                    if(2 == this.routeCheckRequestable) {
                        context.routeResultFlag = true;
                    }
                    GuidanceController listener = (GuidanceController) navigation;
                    if(listener.dynamicSettings.routeCheckEnabled) {
                        ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
                        LibraService.dispatch(callback.service, new RouteSearchEventHandler(context));
                    }
                }
            } else {
                if(NTRouteSummary.CreateFrom.OFFLINE == createType && 1 == this.routeCheckRequestable) {
                    NTRouteSection routeSection = controller.findRouteSection();
                    if(routeSection != null) {
                        GuidanceController listener = (GuidanceController) navigation;
                        if(listener.dynamicSettings.sectionSearchEnabled) {
                            LibraService service = ((ResultCallbackHolder) listener.host).service;
                            try {
                                // The section is reported only in HYBRID connection mode. An
                                // invalid service skips the report without failing the update.
                                if(service.getContext().getOptions() == ConnectionMode.HYBRID) {
                                    LibraService.dispatch(service, new RouteSectionAction(routeSection));
                                }
                            } catch (LibraServiceInvalidException e) {
                                // service unavailable: the section is not reported
                            }
                        }
                    }
                }
            }
        }
        // Every non-arrival on-route match ends by reporting its guide status and continuing.
        controller.notifyGuideStatus(guidanceState, guideStatus);
        return ResultType.CONTINUE;
    }
}
