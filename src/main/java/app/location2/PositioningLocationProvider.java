/*
 * Adapts a PositioningState manager to the provider API, mostly by sending numbered messages to
 * the manager's handler. startUpdates configures sources and starts the manager's provider,
 * pauseUpdates stops it, and destroyProvider tears everything down. updateRoute feeds routes to a
 * RouteMatchHolder that is created lazily. Positions come back through handleRoadChange, either
 * directly or via the tracker's onMatchResult, and dispatchResult then posts them to the handler
 * and to the service. Only one road change request is outstanding at a time, tracked in
 * pendingRoadType. Every method except isPositioning, destroyProvider and updateRoute dereferences
 * positioningManager without a null check, so it must be assigned before they are called and not
 * after destroyProvider.
 */
package app.location2;

import android.content.Context;
import android.os.Handler;

import app.guidance.step.PositionUpdateAction;
import app.util.NavigationLogger;
import app.util.TypeCasts;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.location.NTLocationData;
import com.sysazo.components.positioning2.location.NTMapMatchCondition;
import com.sysazo.components.positioning.location.NTMapMatchResult;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTPositioningRoadType;
import com.sysazo.components.positioning2.location.NTPositioningRoute;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.LocationProvider;
import com.sysazo.components.positioning2.location.SensorLocationProvider;
import com.sysazo.components.positioning2.location.LocationTask;
import com.sysazo.components.positioning2.location.PositioningState;
import com.sysazo.components.positioning2.location.PositioningHandler;
import com.sysazo.components.positioning2.location.PendingSyncTask;
import com.sysazo.components.positioning2.location.SetRouteTask;
import com.sysazo.components.positioning2.location.ClearRouteTask;
import com.sysazo.components.positioning2.location.RouteUpdateTask;
import com.sysazo.components.positioning2.location.RouteMatchHolder;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.search.NTSearchVersion;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import libra.settings.MapSetting;
import libra.settings.NotifySetting;
import app.location3.LocationController;

public final class PositioningLocationProvider extends AbstractLocationProvider implements PositioningState.StateListener, RouteMatchHolder.RouteCallback {
    public static final String TAG2 = NavigationLogger.tagFor(PositioningLocationProvider.class);
    /**
     * Positioning manager whose handler, config, provider and looper all commands here go through.
     */
    public PositioningState positioningManager;
    /**
     * Matcher handed to the handler by applyDynamicSetting; destroyed and cleared by
     * destroyProvider.
     */
    public LocationTask routeMatcher;
    /**
     * Route tracker created by the first updateRoute that has a route and a manager; cleared by
     * stopUpdates.
     */
    public RouteMatchHolder routeTracker;
    /**
     * Road type of the request in flight; requestRoadChange sets it, and it is cleared by a failed
     * send, a successful road change in handleRoadChange, or handleError cases 1 and 3.
     */
    public RoadType pendingRoadType;

    public PositioningLocationProvider(Context context, TravelMode vehicleType, StateHolder settings, NTDatum datum) {
        super(context, vehicleType, settings, datum);
    }

    @Override
    public final void onStateChanged() {
        // Do nothing
    }

    @Override
    public final void onMatchResult(NTPositioningResult positioningResult, NTRouteMatchResult matchResult) {
        // Results that come back through the route tracker take the same path as untracked ones,
        // carrying the tracker's match result.
        dispatchResult(positioningResult, matchResult);
    }

    @Override
    public final void startUpdates(MapSetting options) {
        // The source toggles below apply only when the manager's provider is a SensorLocationProvider. When the cast
        // gives null, this block is skipped.
        SensorLocationProvider locationProvider = (SensorLocationProvider) TypeCasts.safeCast(SensorLocationProvider.class, positioningManager.provider);
        if (locationProvider != null) {
            boolean primaryEnabled = Boolean.valueOf(options.primaryProviderEnabled);
            LocationController selector = locationProvider.controller;
            if (primaryEnabled) {
                // Sources 1 and 2 follow the primary and secondary flags of the options; for
                // example primary true and secondary false enables source 1 and disables source 2.
                selector.enableSource(1);
            } else {
                selector.disableSource(1);
            }
            if (options.secondaryProviderEnabled) {
                selector.enableSource(2);
            } else {
                selector.disableSource(2);
            }
            // Forcing the secondary source enables it and sets the controller's gpsWanted (a good
            // GPS fix then no longer stops the fused source), unless the provider or the
            // controller is already running. Without forcing, the flag is cleared under the same
            // two conditions.
            if (options.secondaryProviderForced) {
                if (!locationProvider.started) {
                    selector.enableSource(2);
                    if (!selector.isRunning()) {
                        selector.gpsWanted = true;
                    }
                }
            } else if (!locationProvider.started && !selector.isRunning()) {
                selector.gpsWanted = false;
            }
        }
        // The starting fallback is the last known location, or a new location built from the
        // options' defaultLocation when none is found.
        NTGeoLocation location = getLastKnownGeoLocation();
        if (location == null) {
            location = new NTGeoLocation(options.defaultLocation);
        }
        PositioningState manager = positioningManager;
        manager.showCamera = options.showCamera;
        manager.showWeather = options.showWeather;
        manager.showEvent = options.showEvent;
        PositioningHandler handler = manager.handler;
        handler.fallbackLocation = location;
        LocationProvider provider = manager.provider;
        // Message 100 carries the provider's current last location; the fallback location has to
        // be set on the handler before this message is sent.
        handler.sendMessage(handler.obtainMessage(100, provider.getLastLocation()));
        PositioningHandler configHandler = manager.handler;
        PositioningState.Config config = configHandler.config;
        // The show flags are copied into the handler's config before the provider starts, so the
        // started session uses the new values.
        config.showCamera = manager.showCamera;
        config.showWeather = manager.showWeather;
        config.showEvent = manager.showEvent;
        provider.start(config.vehicleType, manager.looper, configHandler);
        // isPositioning reports this flag.
        manager.updating = true;
        LocationProvider secondaryProvider = manager.secondaryProvider;
        // When the secondary provider is still running, it is stopped and the primary provider is
        // started again after message 13 is sent.
        if (secondaryProvider.isRunning() && secondaryProvider.isRunning()) {
            secondaryProvider.stop();
            if (manager.updating) {
                Handler restartHandler = manager.handler;
                restartHandler.sendMessage(restartHandler.obtainMessage(13));
                PositioningHandler locationHandler = manager.handler;
                provider.start(locationHandler.config.vehicleType, manager.looper, locationHandler);
            }
        }
    }

    @Override
    public final void stopUpdates() {
        RouteMatchHolder tracker = routeTracker;
        if (tracker != null) {
            // Teardown is handed to the tracker through the tracker's lock guard. The field is cleared at once,
            // so the next route creates a fresh tracker.
            ClearRouteTask task = new ClearRouteTask(tracker);
            tracker.lockGuard.runWriteLocked(task);
            routeTracker = null;
        }
    }

    @Override
    public final void destroyProvider() {
        // Clearing the tracker first hands its teardown to the tracker's lock before the manager
        // it was built on goes away.
        stopUpdates();
        PositioningState manager = positioningManager;
        if (manager != null) {
            Handler handler = manager.handler;
            // Message 1 goes to the handler before its listener is detached, so no later callbacks
            // reach this provider.
            handler.sendMessage(handler.obtainMessage(1));
            manager.handler.listener = null;
            LocationProvider provider = manager.provider;
            if (provider.isRunning()) {
                provider.stop();
            }
            provider.destroy();
        }
        // Cleared even when it was already null; afterwards only isPositioning, destroyProvider
        // and updateRoute can still be called without dereferencing null.
        positioningManager = null;
        LocationTask matcher = routeMatcher;
        if (matcher != null) {
            matcher.destroy();
        }
        routeMatcher = null;
    }

    @Override
    public final void pauseUpdates() {
        PositioningState manager = positioningManager;
        // Only the provider is stopped; the handler and tracker stay in place, so a later
        // startUpdates resumes on the same manager.
        manager.provider.stop();
        manager.updating = false;
    }

    @Override
    public final boolean isPositioning() {
        // startUpdates sets the manager's flag and pauseUpdates clears it.
        return positioningManager != null && positioningManager.updating;
    }

    @Override
    public final boolean isGpsEnabled() {
        // Reports false when the provider is not a SensorLocationProvider, even if GPS is on.
        SensorLocationProvider locationProvider = (SensorLocationProvider) TypeCasts.safeCast(SensorLocationProvider.class, positioningManager.provider);
        return locationProvider != null && locationProvider.controller.gpsSource.locationManager.isProviderEnabled("gps");
    }

    @Override
    public final boolean supportsRoadChange() {
        return false;
    }

    @Override
    public final boolean requestRoadChange(RoadType roadType) {
        // A second request while one is pending is rejected with event code 1004, and the first
        // request stays pending.
        if (pendingRoadType != null) {
            DispatchCallback listener = (DispatchCallback) callback;
            NavigationEventAction event = new NavigationEventAction(roadType, 1004);
            LibraService.dispatch(listener.owner, event);
            return false;
        }
        pendingRoadType = roadType;
        PositioningState manager = positioningManager;
        int ordinal = roadType.ordinal();
        // Ordinal 0 maps to NONE, ordinal 2 to EXPRESS, and every other ordinal to GENERAL; for
        // example ordinal 1 sends GENERAL.
        NTPositioningRoadType ntRoadType = ordinal != 0
                ? ordinal != 2 ? NTPositioningRoadType.GENERAL : NTPositioningRoadType.EXPRESS
                : NTPositioningRoadType.NONE;
        Handler handler = manager.handler;
        // Handler.sendMessage returns false when the message cannot be queued; the pending type is
        // then rolled back and event code 9999 reports the failure.
        if (handler.sendMessage(handler.obtainMessage(31, ntRoadType))) {
            return true;
        }
        pendingRoadType = null;
        DispatchCallback listener = (DispatchCallback) callback;
        NavigationEventAction event = new NavigationEventAction(roadType, 9999);
        LibraService.dispatch(listener.owner, event);
        return false;
    }

    @Override
    public final void updateRoute(com.sysazo.components.routesearch.route.RouteResultHolder result, NTRoutePosition routePosition) {
        NTSearchVersion version = result.searchVersion;
        NTNvRouteResult routeResult = result.routeResult;
        NTPositioningRoute positioningRoute;
        if (routeResult == null) {
            positioningRoute = null;
        } else {
            positioningRoute = new NTPositioningRoute(routeResult.getTheRoute().handle,
                    version == null ? "" : version.getMFormatVersion(), result.isFollowingRoad());
            if (routePosition != null) {
                // The sub-route, link and coordinate indexes are narrowed to int before they are
                // passed on.
                positioningRoute.setRoutePositionIndex((int) routePosition.getSubRouteIndex(), (int) routePosition.getLinkIndex(), (int) routePosition.getCoordIndex());
            }
        }
        // Without a route result nothing is sent, and an existing tracker keeps its current route.
        if (positioningRoute == null) {
            return;
        }
        PositioningState manager = positioningManager;
        if (manager == null) {
            return;
        }
        if (routeTracker == null) {
            routeTracker = new RouteMatchHolder(manager);
            // A new tracker is seeded from a NotifySetting built from the current dynamic setting,
            // the same fields applyDynamicSetting updates later.
            NotifySetting dynamicSetting = (NotifySetting) getDynamicSetting();
            routeTracker.setPassViaSpotEnabled(dynamicSetting.useRoute);
            routeTracker.setAwayDistance(dynamicSetting.intervalSec);
            routeTracker.setPassedNearbyDistance(dynamicSetting.rangeMeters);
        }
        RouteMatchHolder tracker = routeTracker;
        SetRouteTask handleUpdate = new SetRouteTask(tracker, positioningRoute);
        // The new route is set through the tracker's write lock, the same guard stopUpdates uses
        // for teardown.
        tracker.lockGuard.runWriteLocked(handleUpdate);
    }

    @Override
    public final void applyDynamicSetting(NotifySetting setting) {
        PositioningState.Config config = positioningManager.handler.config;
        TravelMode car = TravelMode.CAR;
        LocationTask activeMatcher = null;
        TravelMode activeVehicleType = vehicleType;
        // The matcher is used only for CAR or BIKE with enableVics set, and only when routeMatcher
        // is not null.
        if ((activeVehicleType == car || activeVehicleType == TravelMode.BIKE) && setting.enableVics) {
            activeMatcher = routeMatcher;
        }
        int probeEnabled = 1;
        // Update route matcher usage
        if (activeMatcher == null) {
            // With no matcher, message 12 is sent and map matching is marked off. With a matcher,
            // message 11 is sent only under the Tokyo datum; under any other datum neither message
            // is sent and mapMatchEnabled keeps its old value.
            Handler handler = config.handler;
            handler.sendMessage(handler.obtainMessage(12));
            config.mapMatchEnabled = false;
        } else if (config.datum == NTDatum.TOKYO) {
            Handler handler = config.handler;
            handler.sendMessage(handler.obtainMessage(11, activeMatcher));
            config.mapMatchEnabled = true;
        }
        // Update notification status
        if (setting.enableNotify) {
            // Notification is switched with message 61 (on) or 62 (off).
            Handler handler = config.handler;
            handler.sendMessage(handler.obtainMessage(61));
        } else {
            Handler handler = config.handler;
            handler.sendMessage(handler.obtainMessage(62));
        }
        // Update callback status
        if (setting.enableAlert) {
            // Alerts are switched with message 51 (on) or 52 (off).
            Handler handler = config.handler;
            handler.sendMessage(handler.obtainMessage(51));
        } else {
            Handler handler = config.handler;
            handler.sendMessage(handler.obtainMessage(52));
        }
        // Update debug mode
        SensorLocationProvider locationProvider = (SensorLocationProvider) TypeCasts.safeCast(SensorLocationProvider.class, positioningManager.provider);
        if (locationProvider != null) {
            locationProvider.debugMode = setting.debugMode;
        }
        // Update cache setting
        int useCache = (config.forceOffline = setting.useCache) ? 1 : 0;
        Handler handler = config.handler;
        handler.sendMessage(handler.obtainMessage(22, useCache, 0));
        // Update probe setting
        handler.sendMessage(handler.obtainMessage(110, activeVehicleType != car || !setting.enableProbe ? 0 : probeEnabled, 0));
        // Update tracking settings
        RouteMatchHolder tracker = routeTracker;
        // An existing tracker takes the new values right away; a tracker created later reads them
        // in updateRoute.
        if (tracker != null) {
            tracker.setPassViaSpotEnabled(setting.useRoute);
            routeTracker.setAwayDistance(setting.intervalSec);
            routeTracker.setPassedNearbyDistance(setting.rangeMeters);
        }
    }

    /**
     * Posts the result to the positioning handler first. Then, unless a route simulation runs (it
     * posts its own positions), it posts a PositionUpdateAction to the service. A null matchResult
     * is passed through as null. If the service is invalid, only the service action is dropped,
     * not the handler post.
     */
    public final void dispatchResult(final NTPositioningResult positioningResult, final NTRouteMatchResult matchResult) {
        PositioningHandler handler = positioningManager.handler;
        // Message 90 wraps both results in a PendingSyncTask for the handler; this post happens
        // before any service check.
        handler.sendMessage(handler.obtainMessage(90, new PendingSyncTask(handler, positioningResult, matchResult)));
        if (matchResult == null) {
            // The callback must be a DispatchCallback whose owner is the LibraService that
            // receives the action.
            LibraService service = ((DispatchCallback) callback).owner;
            try {
                if (!service.getContext().getRouteSimulationHandler().isRunning()) {
                    PositionUpdateAction action = new PositionUpdateAction(positioningResult, null);
                    service.post(action);
                }
            } catch (LibraServiceInvalidException exc) {
                // The service is no longer valid; the update is dropped.
            }
        } else {
            LibraService service = ((DispatchCallback) callback).owner;
            try {
                if (!service.getContext().getRouteSimulationHandler().isRunning()) {
                    PositionUpdateAction action = new PositionUpdateAction(positioningResult, matchResult);
                    service.post(action);
                }
            } catch (LibraServiceInvalidException exc) {
                // The service is no longer valid; the update is dropped.
            }
        }
    }

    public final void handleError(final PositioningState.StateCode code, final String message) {
        // Branches on the ordinal of the state code; ordinals above 14 and any code not listed are
        // ignored.
        switch (code.ordinal()) {
            case 0: {
                // Code 0 dispatches a StateInfoCallback and leaves any pending road change as it
                // is.
                DispatchCallback listener = (DispatchCallback) callback;
                StateInfoCallback event = new StateInfoCallback();
                LibraService.dispatch(listener.owner, event);
                break;
            }
            case 1: {
                // Codes 1 and 3 end a pending road change with event 1008 or 1009 and clear it;
                // without a pending request they do nothing.
                RoadType roadType = pendingRoadType;
                if (roadType == null) {
                    break;
                }
                pendingRoadType = null;
                DispatchCallback listener = (DispatchCallback) callback;
                NavigationEventAction event = new NavigationEventAction(roadType, 1008);
                LibraService.dispatch(listener.owner, event);
                break;
            }
            case 2:
                // Code 2 only logs, so a pending road change stays outstanding.
                NavigationLogger.logWarning(TAG2, "onPositioningError: Received CHANGE_ROAD_PROCESSING");
                break;
            case 3: {
                RoadType roadType = pendingRoadType;
                if (roadType == null) {
                    break;
                }
                pendingRoadType = null;
                DispatchCallback listener = (DispatchCallback) callback;
                NavigationEventAction event = new NavigationEventAction(roadType, 1009);
                LibraService.dispatch(listener.owner, event);
                break;
            }
            case 4: {
                DispatchCallback listener = (DispatchCallback) callback;
                // Codes 4, 5 to 14 and 6 each dispatch a StopAction carrying the message, with
                // code 1013, 1027 or 1028 respectively.
                StopAction action = new StopAction(1013, message);
                LibraService.dispatch(listener.owner, action);
                break;
            }
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                DispatchCallback listener = (DispatchCallback) callback;
                StopAction action = new StopAction(1027, message);
                LibraService.dispatch(listener.owner, action);
                break;
            }
            case 6: {
                DispatchCallback listener = (DispatchCallback) callback;
                StopAction action = new StopAction(1028, message);
                LibraService.dispatch(listener.owner, action);
                break;
            }
            default:
                break;
        }
    }

    public final void handleRoadChange(final NTPositioningResult result) {
        // Set on every positioning result, whether or not a road change was requested.
        roadChanged = true;
        NTMapMatchResult mapMatchResult = result.getMapMatchResult();
        // Only a SUCCESS change result with a request pending resolves it; other results leave
        // pendingRoadType set.
        if (mapMatchResult != null && mapMatchResult.getChangeRoadResult() == NTMapMatchResult.ChangeRoadResult.SUCCESS) {
            NTMapMatchCondition mapMatchCondition = mapMatchResult.getCondition();
            RoadType logicalRoadType = this.pendingRoadType;
            if (logicalRoadType != null) {
                pendingRoadType = null;
                NTPositioningRoadType priorityRoadType = mapMatchCondition.getPriorityRoadType();
                RoadType actualRoadType;
                switch (priorityRoadType) {
                    case EXPRESS:
                        actualRoadType = RoadType.HIGHWAY;
                        break;
                    case GENERAL:
                        actualRoadType = RoadType.LOCAL;
                        break;
                    default:
                        actualRoadType = RoadType.UNKNOWN;
                        break;
                }
                // On a mismatch the request is still cleared but only a warning is logged; for
                // example a pending HIGHWAY answered with a GENERAL priority becomes LOCAL, and no
                // RouteSessionAdapter is dispatched.
                if (logicalRoadType != actualRoadType) {
                    NavigationLogger.logWarning(TAG2, "Mismatch changed road type.");
                } else {
                    DispatchCallback listener = (DispatchCallback) callback;
                    RouteSessionAdapter update = new RouteSessionAdapter(logicalRoadType);
                    LibraService.dispatch(listener.owner, update);
                }
            }
        }
        NTLocationData locationData = result.getOrgGpsData();
        if (locationData != null) {
            NTGeoLocation geoLocation = locationData.getLocation();
            if (geoLocation != null) {
                PreferenceStore preferenceStore = locationCache;
                // The raw GPS location from the result is cached with the provider's datum, so
                // getLastKnownGeoLocation can fall back to it later.
                preferenceStore.saveLocation(geoLocation);
                preferenceStore.saveDatum(datum);
            }
        }
        RouteMatchHolder track = routeTracker;
        if (track == null) {
            // Without a tracker the result goes out with a null match result. With a tracker,
            // matching runs on the tracker's work handler, and this provider is passed along as
            // the callback that receives onMatchResult.
            dispatchResult(result, null);
        } else {
            track.workHandler.post(new RouteUpdateTask(track, result, this));
        }
    }
}
