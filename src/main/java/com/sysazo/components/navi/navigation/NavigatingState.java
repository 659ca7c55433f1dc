/*
 * Drives active navigation: it pauses on request, resumes or refreshes the held route, and turns
 * each positioning update into guidance. onPositioningUpdate holds the NavigationController lock
 * while it matches the fix to the current route, builds a GuidanceState and lets the
 * GuidanceHandler process the match. It then releases the lock before calling the on-route,
 * near-route or off-route handler. The handler's result decides whether the controller pauses,
 * stops and clears the route, or confirms arrival.
 */
package com.sysazo.components.navi.navigation;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTNvCarRoadCategory;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import navi.guidance.GuidanceState;
import app.support.Logger;
import app.location2.ResultCallbackHolder;
import app.location2.GuidanceController;
import app.routesearch.async.RouteResultStore;

public final class NavigatingState extends NavigationStateBase {
    public NavigatingState(NavigationController controller, NavigationMode mode) {
        super(controller, mode);
    }

    @Override
    public boolean onPauseRequest() {
        NavigationController controller = this.controller;
        NavigationStateBase currentState = controller.currentState;
        // The pause index is taken from controller.pausedIndex only while the controller's current
        // state is a NavigatingState; otherwise -1 is reported.
        int index = currentState instanceof NavigatingState ? controller.pausedIndex : -1;
        // The mode changes to PAUSE whether or not a callback is registered, and the method always
        // returns true.
        controller.setMode(NavigationMode.PAUSE);
        NavigationCallback navigation = controller.navigationCallback;
        if(navigation != null) {
            ((GuidanceController) navigation).onPauseRequested(index, NavigationCallback.PauseReason.PAUSE_REASON_USERCONTROL);
        }
        return true;
    }

    @Override
    public boolean isArrivalConfirmed() {
        return confirmArrival();
    }

    @Override
    public boolean tryResumeRoute(RouteResultHolder routeResultHolder) {
        // If applyRoute fails, the navigation status is left untouched and false is returned.
        if(!applyRoute(routeResultHolder, null, false, true)) {
            return false;
        }
        NavigationCallback navigation = this.controller.navigationCallback;
        if(navigation != null) {
            ((GuidanceController) navigation).setNavigationStatus(NavigationCallback.NavigationStatus.NAVIGATION_STATUS_PREPARE);
        }
        return true;
    }

    @Override
    public boolean applyGuidanceResult(NTNvGuidanceResult result) {
        boolean applied = false;
        NavigationController controller = this.controller;
        // The route-match facade stays locked from the route check through the update, and each
        // non-throwing path reaches the unlock below.
        NTNvRs6RouteMatchFacade.lock();
        RouteResultHolder holder = controller.routeResultHolder;
        if(holder != null) {
            if(NavigationController.isRouteValid(holder)) {
                // The && short-circuits, so the guidance engine's route is updated only after the
                // holder's guidance result accepted the new result. applied becomes true only when
                // both calls succeed.
                if(controller.routeResultHolder.guidanceResult.update(result) && controller.guidance.updateRoute(controller.routeResultHolder)) {
                    applied = true;
                    NavigationCallback navigation = controller.navigationCallback;
                    if(navigation != null) {
                        GuidanceController listener = (GuidanceController) navigation;
                        ResultCallbackHolder callback = (ResultCallbackHolder) listener.host;
                        try {
                            RouteResultStore session = callback.service.getContext().getRouteState();
                            if(session != null) {
                                // This flags the stored route as updated on the service's route
                                // state. An invalid service is swallowed, and the method still
                                // returns true.
                                session.routeUpdated = true;
                            }
                        } catch (LibraServiceInvalidException e) {
                            // service unavailable: nothing to flag
                        }
                    }
                }
            }
        }
        NTNvRs6RouteMatchFacade.unlock();
        return applied;
    }

    @Override
    public void onPositioningUpdate(NTPositioningData positioningData) {
        NavigationController controller = this.controller;
        // The controller lock is released on each of the three exits below, so the handler's
        // on-route, near-route and off-route calls run without it.
        NavigationController.lock();
        NTGuidanceRouteMatchResult currentMatch = controller.currentMatch;
        NTGuidanceRouteMatchResult targetMatch = null;
        if(currentMatch != null && NavigationController.isRouteValid(controller.routeResultHolder)) {
            NTRouteMatchResult matchResult = positioningData.getRouteMatchResult();
            // Only a match from the same route search as the held route is applied. Otherwise
            // targetMatch stays null and the update is dropped.
            if(matchResult != null && matchResult.isSameRouteMatchSearchResult(controller.routeResultHolder)) {
                controller.guidance.setCurrentPosition(positioningData.toString(), matchResult.toString(), controller.currentMatch);
                targetMatch = controller.currentMatch;
            }
        }

        if(targetMatch == null) {
            NavigationController.unlock();
            return;
        }
        NTGuidanceRouteMatchResult result = controller.currentMatch;
        // A null current match is treated as ONROUTE_STATUS_ERROR, which falls to the default
        // branch and uses the raw positioning data.
        NTGuidanceRouteMatchResult.ONROUTE_STATE onrouteState = result != null
                ? result.getOnRouteState()
                : NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_ERROR;
        NTCarRoadCategory carRoadCategory = NTCarRoadCategory.NONE;
        NTCarRoadCategory roadCategory;
        int locationDirection;
        NTGeoLocation location;
        // The four ONROUTE and TEMPONROUTE states take location, heading and road category from
        // the route match; every other state uses the raw fix.
        switch(onrouteState) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
                location = result.createLocation();
                locationDirection = result.getDirection();
                roadCategory = NTCarRoadCategory.getName(result.getRoadAttribute());
                result.getIsReverseRunning();
                break;
            default:
                location = positioningData.createLocation();
                locationDirection = positioningData.getDirection();
                // Off a link the road category stays NONE. On a link it is derived from the road
                // attribute, toll type and car-only flag.
                roadCategory = positioningData.isOnLink()
                        ? NTNvCarRoadCategory.fromLink(positioningData.getRoadAttribute(), positioningData.getLinkTollType(),
                                positioningData.isIsLinkCarOnly())
                        : carRoadCategory;
                break;
        }
        boolean onLink = positioningData.isOnLink();
        positioningData.getStopFlg();
        if(result != null) {
            result.getmFixedRouteId();
        }
        if(result != null) {
            result.getFixedRouteIdBytes();
        }
        GuidanceState guidanceState = new GuidanceState(location, locationDirection, roadCategory, onLink,
                positioningData, onrouteState);
        int pausedIndex = -1;

        if(result != null) {
            int subRouteIndex = result.getSubRouteIndex();
            int linkArrayIndex = result.getLinkArrayIndex();
            int coordIndex = result.getCoordIndex();
            // The position cursor moves only when all three indexes are known; any -1 leaves the
            // previous cursor in place.
            if(-1 != subRouteIndex && -1 != linkArrayIndex && -1 != coordIndex) {
                controller.positionCursor.set(subRouteIndex, linkArrayIndex, coordIndex);
            }
        }

        controller.updateGuidanceState(guidanceState);
        GuidanceHandler handler = controller.guidanceHandler;
        if(handler == null) {
            NavigationController.unlock();
            return;
        }

        // onGuidanceMatch runs while the lock is still held, so it sees the route and match state
        // of this same update.
        handler.onGuidanceMatch(targetMatch, positioningData.toString());
        NavigationController.unlock();

        GuidanceHandler.ResultType resultStatus;
        // The near-route states always continue, while the on-route and off-route handlers choose
        // the result themselves.
        switch(targetMatch.getOnRouteState()) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
                resultStatus = handler.onOnRoute(targetMatch, guidanceState);
                break;
            case ONROUTE_STATUS_MMVALID_NEARROUTE:
            case ONROUTE_STATUS_MMINVALID_NEARROUTE:
                handler.onNearRoute(targetMatch, guidanceState);
                resultStatus = GuidanceHandler.ResultType.CONTINUE;
                break;
            default:
                resultStatus = handler.onOffRoute(guidanceState);
                break;
        }
        Logger.verbose(NavigatingState.class.getSimpleName(), "" + resultStatus);
        GuideStatusHolder.GuideStatus arrival = GuideStatusHolder.GuideStatus.GUIDE_STATUS_ARRIVAL;
        // Ordinals 1, 2 and 3 pause, stop or confirm arrival; any other ordinal takes no further
        // action.
        switch(resultStatus.ordinal()) {
            case 1:
                NavigationStateBase currentState = controller.currentState;
                if(currentState instanceof NavigatingState) {
                    // As in onPauseRequest, the index is taken only while the current state is a
                    // NavigatingState, and is -1 otherwise.
                    pausedIndex = controller.pausedIndex;
                }
                controller.setMode(NavigationMode.PAUSE);
                handler.onPause(pausedIndex);
                controller.notifyGuideStatus(guidanceState, arrival);
                break;

            case 2:
                controller.setMode(NavigationMode.IDLE);
                handler.onStop();
                // The order is: the mode goes to IDLE, the handler stops, the route state is
                // cleared, and the arrival status is reported last.
                controller.clearRouteState();
                controller.notifyGuideStatus(guidanceState, arrival);
                break;

            case 3:
                // Unlike the pause and stop branches, confirming arrival reports GUIDE_STATUS_NONE
                // rather than ARRIVAL.
                confirmArrival();
                controller.notifyGuideStatus(guidanceState, GuideStatusHolder.GuideStatus.GUIDE_STATUS_NONE);
                break;
        }

    }
}
