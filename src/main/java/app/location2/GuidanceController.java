/*
 * Connects a NavigationController to a host: it registers itself as the navigation's callback,
 * keeps starter (retry) and dynamic settings, builds guide point lists with spot names, builds
 * reroute sections from the last match state, forwards pause and voice events to the host's
 * service, and stores route sections to disk. Starter settings are staged by setStarterSetting and
 * only take effect in applySettings, which pushes them into navigation and then notifies
 * observers. Most methods dereference the navigation field, which release() sets to null, so
 * release() has to be the last call on an instance.
 */
package app.location2;

import com.sysazo.components.navi.navigation.NavigationCallback;
import com.sysazo.components.navi.navigation.NavigationController;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.components.routesearch.guidance.recommend.NTOnlineRecommendSpotGuidanceLoader;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import app.guide.GuidanceInfo;
import app.guide.GuidanceRouteBase;
import app.guide.GuidePoint;
import app.guide.GuidePointInfo;
import app.routesearch.async.RouteResultStore;
import app.support.StoragePaths;
import app.support.VibrationHelper;
import app.util.NavigationLogger;
import app.util.TypeCasts;
import libra.settings.DynamicSettings;
import libra.settings.RetrySetting;
import libra.settings.SettingAccessor;
import navi.guidance.GuidanceState;
import app.phrase.PhraseEntry;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Observers come from StateObservable; applySettings is where they are told that settings changed.
 */
public final class GuidanceController extends StateObservable implements NavigationCallback, SettingAccessor {
    public static final String TAG;
    public NavigationController navigation;
    /**
     * Starts at NONE; getPreparedSection treats PREPARE as "no usable section yet".
     */
    public NavigationCallback.NavigationStatus navigationStatus = NavigationCallback.NavigationStatus.NAVIGATION_STATUS_NONE;
    public GuidanceHost host;
    public GuidanceMode guidanceMode = GuidanceMode.NON;
    /**
     * Set to true by onPauseRequested.
     */
    public boolean paused = false;
    /**
     * Last route match state; createRerouteSection returns null while this is null.
     */
    public GuidanceState matchState;
    /**
     * Gates both getPreparedSection and saveGuidanceResult.
     */
    public boolean navigating = false;
    /** Cleared when guidance starts on the route. */
    public boolean rerouting;
    public RouteResultStore currentRoute;
    public boolean initialized = false;
    /**
     * Settings in force; applySettings replaces this with pendingSettings when one is staged.
     */
    public RetrySetting defaultSettings = new RetrySetting();
    /**
     * Staged by setStarterSetting and consumed (set back to null) by applySettings.
     */
    public RetrySetting pendingSettings;
    /**
     * Selects the branch in dispatchVoiceList; a change arriving through setDynamicSetting also
     * cancels pending voice playback.
     */
    public boolean routeGuideEnabled;
    public boolean speechEnabled;
    /**
     * Cache kept by buildGuidanceRoute; reused while it still points to the same guidance result.
     */
    public GuidanceInfo guidanceRoute;
    /**
     * Holds the Context used by saveHalfwayRoute to open its private file.
     */
    public final ContextHolder storage;
    public DynamicSettings dynamicSettings;

    /**
     * Has no members, but every use below casts the host to ResultCallbackHolder, so a host of any
     * other type fails with ClassCastException.
     */
    public interface GuidanceHost {
    }

    static {
        TAG = NavigationLogger.tagFor(GuidanceController.class);
    }

    public GuidanceController(NavigationController navigation, Context context) {
        // Registers this controller as navigation.navigationCallback, the host the navigation reports to.
        // release() clears it again and then drops the navigation reference.
        this.navigation = navigation;
        navigation.navigationCallback = this;
        this.storage = new ContextHolder(context);
    }

    /**
     * Returns null when navigation has no route section or the store's current result or its
     * guidance result is missing. Otherwise it reuses the cached route, or rebuilds it from the
     * result for the given identifier. The rebuilt route pairs each guide point with a spot name
     * taken from the route section.
     */
    public final GuidanceInfo buildGuidanceRoute(RouteResultStore store, NTRouteSummary.RouteSearchIdentifier identifier) {
        NTRouteSection section = this.navigation.findRouteSection();
        GuidanceInfo created = null;
        if (section == null) {
            NavigationLogger.logWarning(TAG, "NTNavigation don't has RouteSection!!");
            return null;
        }
        // Presence is checked on the store's current identifier, while the route is built from the
        // identifier argument.
        com.sysazo.components.routesearch.route.RouteResultHolder currentResult = store.findRouteResult(store.currentIdentifier);
        if (currentResult != null && currentResult.guidanceResult != null) {
            GuidanceRouteBase current = this.guidanceRoute;
            // The cached route is kept while it still refers to the same guidance result.
            boolean reusable = false;
            if (current != null) {
                // If the identifier has no result, the NullPointerException is logged and reusable
                // stays false, so the route is rebuilt.
                try {
                    reusable = current.guidanceResult == store.findRouteResult(identifier).guidanceResult;
                } catch (NullPointerException e) {
                    Log.w(GuidanceRouteBase.TAG, "LibraGuidanceRoute doesn't have GuidanceResult!!", e);
                }
            }
            if (!reusable) {
                NavigationController navigation = this.navigation;
                com.sysazo.components.routesearch.route.RouteResultHolder routeResult = store.findRouteResult(identifier);
                NTNvGuidanceResult guidanceResult;
                if (routeResult == null) {
                    NavigationLogger.logWarning(GuidanceRouteBase.TAG, "LibraGuidanceRoute doesn't have SearchResult!!");
                    guidanceResult = null;
                } else {
                    guidanceResult = routeResult.guidanceResult;
                }
                if (guidanceResult != null) {
                    List<GuidePoint> guidePoints = store.getGuidePoints(guidanceResult);
                    List<GuidePointInfo> result;
                    if (guidePoints != null && !guidePoints.isEmpty()) {
                        result = new ArrayList<>(guidePoints.size());
                        NTRouteSection searchSection = navigation.findRouteSection();
                        // Counts via-type points only, so the nth via-type point gets the nth via
                        // spot's name. Example: types [38], [2], [65548], [1] map to origin, via
                        // 0, via 1, destination.
                        int i = 0;
                        for (GuidePoint guidePoint : guidePoints) {
                            GuidePointInfo itemData = new GuidePointInfo();
                            itemData.guidePoint = guidePoint;
                            List types = guidePoint.getGuidePointTypes();
                            String spotName = "";
                            // Type 1 is tested first, so a point carrying both 1 and 2 is named as
                            // the destination and does not advance i. Points with none of 1, 2,
                            // 65548 or 38 keep their default spotName.
                            if (types.contains(1)) {
                                if (searchSection != null) {
                                    com.sysazo.components.routesearch.route.RouteSpotGroup dest = searchSection.getDestinationSpot();
                                    if (dest != null && dest.nameOther != null) {
                                        spotName = dest.nameOther;
                                    }
                                }
                                itemData.spotName = spotName;
                            } else if (!types.contains(2) && !types.contains(65548)) {
                                if (types.contains(38)) {
                                    if (searchSection != null) {
                                        com.sysazo.components.routesearch.route.RouteSpotGroup origin = searchSection.getOriginSpot();
                                        if (origin != null && origin.nameOther != null) {
                                            spotName = origin.nameOther;
                                        }
                                    }
                                    itemData.spotName = spotName;
                                }
                            } else {
                                if (searchSection != null) {
                                    List<com.sysazo.components.routesearch.route.RouteSpotGroup> viaList = searchSection.getViaSpotList();
                                    // When there are fewer via spots than via-type points, the
                                    // extra points get "" but i still advances.
                                    if (i < viaList.size()) {
                                        com.sysazo.components.routesearch.route.RouteSpotGroup via = viaList.get(i);
                                        if (via != null && via.nameOther != null) {
                                            spotName = via.nameOther;
                                        }
                                    }
                                }
                                itemData.spotName = spotName;
                                i++;
                            }
                            result.add(itemData);
                        }
                    } else {
                        // Collections.emptyList() is immutable, so callers cannot add to an empty
                        // guide list.
                        result = Collections.emptyList();
                    }
                    created = new GuidanceInfo(navigation, guidanceResult, result);
                }
                // Also runs when guidanceResult is null, which clears the cache to null and makes
                // the method return null.
                this.guidanceRoute = created;
            }
            GuidanceRouteBase route = this.guidanceRoute;
            if (route != null) {
                try {
                    // The finally block resets store.destroyed even if setDestroyed throws, so the
                    // flag is handed over only once.
                    route.setDestroyed(store.destroyed);
                } finally {
                    store.destroyed = false;
                }
            }
            return this.guidanceRoute;
        }
        NavigationLogger.logWarning(TAG, "SearchResult or GuideResult is not found!!");
        return null;
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        // Returns a new RetrySetting built from the staged setting when there is one, so a read
        // sees the staged value before applySettings runs.
        return new RetrySetting(this.pendingSettings == null ? this.defaultSettings : this.pendingSettings);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting _setting) {
        // The argument must be a RetrySetting, or the cast throws; the value only takes effect at
        // the next applySettings.
        this.pendingSettings = new RetrySetting((RetrySetting) _setting);
    }

    /**
     * Returns null when the store is null or already withGuidance, when no identifier is
     * available, when the result holder or its route result is missing, when there is no match
     * state, or when the library builds no section.
     */
    public final NTRouteSection createRerouteSection(RouteResultStore routeResultInfo, NTRouteSummary.RouteSearchIdentifier searchIdentifier) {
        if (routeResultInfo == null || routeResultInfo.withGuidance) {
            return null;
        }
        if (searchIdentifier == null) {
            // Without an identifier, it falls back to navigation.searchIdentifier.
            searchIdentifier = this.navigation.searchIdentifier;
        }
        if (searchIdentifier == null) {
            return null;
        }
        com.sysazo.components.routesearch.route.RouteResultHolder resultHolder = routeResultInfo.findRouteResult(searchIdentifier);
        if (resultHolder == null) {
            return null;
        }
        NTNvRouteResult nvResult = resultHolder.routeResult;
        if (nvResult == null) {
            return null;
        }
        GuidanceState match = this.matchState;
        if (match == null) {
            return null;
        }
        NTGuidanceRouteMatchResult matchResult = new NTGuidanceRouteMatchResult();
        NTRouteSpotLocation rsl = new NTRouteSpotLocation(match.location);
        rsl.setRoadCategory(match.roadCategory);
        // Direction is passed only when the match is on the matched route or in one of the four
        // on-route states below; otherwise only the location and road category are passed.
        if (match.onMatchedRoute) {
            rsl.setDirection(match.direction);
        } else {
            switch (match.onRouteState) {
                case ONROUTE_STATUS_MMVALID_ONROUTE:
                case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
                case ONROUTE_STATUS_MMINVALID_ONROUTE:
                case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
                    rsl.setDirection(match.direction);
                    break;
                default:
                    break;
            }
        }
        NTRouteSection section = nvResult.createRouteSectionForReroute(matchResult, rsl, searchIdentifier);
        if (section == null) {
            return null;
        }
        section.setWithGuidance(true);
        // Only car sections get the original route's toll gate and road IDs, forceStraight 200 and
        // a vehicle speed.
        NTCarSection nsc = TypeCasts.safeCast(NTCarSection.class, section);
        if (nsc != null) {
            NTCarSection origin = TypeCasts.safeCast(NTCarSection.class, nvResult.getRouteSection());
            if (origin != null) {
                nsc.setTollID(origin.getTollGateID(), origin.getTollRoadID());
            }
            nsc.setForceStraight(200);
            // Requires match.positioningData to be non-null.
            long speed = match.positioningData.getVelocity();
            // Scales by 0.36 and truncates: a velocity of 1000 gives 360, 25 gives 9 (from 9.0),
            // and any negative velocity becomes -1.
            int vs = speed >= 0L ? (int) (speed * 0.36) : -1;
            nsc.setVehicleSpeed(vs);
        }
        return section;
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting _setting) {
        // Keeps a copy of the setting, which must be a DynamicSettings, and pushes every phrase
        // flag to navigation.guidance. That object must be non-null, so this must not run after
        // release().
        this.dynamicSettings = new DynamicSettings((DynamicSettings) _setting);
        this.navigation.guidance.setGuidePhraseEnable(403, this.dynamicSettings.guidePhrase403);
        this.navigation.guidance.setGuidePhraseEnable(303, this.dynamicSettings.guidePhrase303);
        this.navigation.guidance.setGuidePhraseEnable(301, this.dynamicSettings.guidePhrase301);
        this.navigation.guidance.setGuidePhraseEnable(404, this.dynamicSettings.guidePhrase404);
        this.navigation.guidance.setGuidePhraseEnable(406, this.dynamicSettings.guidePhrase406);
        this.navigation.guidance.setGuidePhraseEnable(405, this.dynamicSettings.guidePhrase405);
        this.navigation.guidance.setGuidePhraseEnable(402, this.dynamicSettings.guidePhrase402);
        this.navigation.guidance.setGuidePhraseEnable(401, this.dynamicSettings.guidePhrase401);
        this.navigation.guidance.setGuidePhraseEnable(407, this.dynamicSettings.guidePhrase407);
        this.navigation.guidance.setGuidePhraseEnable(302, this.dynamicSettings.guidePhrase302);
        this.navigation.guidance.setGuidePhraseEnable(408, this.dynamicSettings.guidePhrase408);
        this.navigation.guidance.setGuidePhraseEnable(409, this.dynamicSettings.guidePhrase409);
        this.navigation.guidance.setGuidePhraseEnable(410, this.dynamicSettings.guidePhrase410);
        this.navigation.guidance.setGuidePhraseEnable(304, this.dynamicSettings.guidePhrase304);
        this.navigation.guidance.setGuidePhraseEnable(305, this.dynamicSettings.guidePhrase305);
        this.navigation.guidance.setGuidePhraseEnable(306, this.dynamicSettings.guidePhrase306);
        this.navigation.guidance.setGuidePhraseEnable(307, this.dynamicSettings.guidePhrase307);
        this.navigation.guidance.setGuidePhraseEnable(310, this.dynamicSettings.guidePhrase310);
        this.navigation.guidance.setGuidePhraseEnable(412, this.dynamicSettings.guidePhrase412);
        this.navigation.guidance.setGuidePhraseEnable(413, this.dynamicSettings.guidePhrase413);
        this.navigation.guidance.setGuidePhraseEnable(414, this.dynamicSettings.guidePhrase414);
        this.navigation.guidance.setGuidePhraseEnable(415, this.dynamicSettings.guidePhrase415);
        this.navigation.guidance.setGuidePhraseEnable(416, this.dynamicSettings.guidePhrase416);
        this.navigation.guidance.setGuidePhraseEnable(417, this.dynamicSettings.guidePhrase417);
        this.navigation.guidance.setGuidePhraseEnable(418, this.dynamicSettings.guidePhrase418);
        this.navigation.guidance.setGuidePhraseEnable(419, this.dynamicSettings.guidePhrase419);
        this.navigation.guidance.setGuidePhraseEnable(420, this.dynamicSettings.guidePhrase420);
        this.navigation.guidance.setGuidePhraseEnable(421, this.dynamicSettings.guidePhrase421);
        this.navigation.guidance.setGuidePhraseEnable(422, this.dynamicSettings.guidePhrase422);
        this.navigation.guidance.setGuidePhraseEnable(311, this.dynamicSettings.guidePhrase311);
        this.navigation.guidance.setGuidePhraseEnable(423, this.dynamicSettings.guidePhrase423);
        this.navigation.guidance.setGuidePhraseEnable(424, this.dynamicSettings.guidePhrase424);
        this.navigation.guidance.setGuidePhraseEnable(312, this.dynamicSettings.guidePhrase312);
        this.navigation.guidance.setGuidePhraseEnable(313, this.dynamicSettings.guidePhrase313);
        this.navigation.guidance.setVelocityTuningGuidanceEnable(this.dynamicSettings.velocityTuningGuidance);
        this.navigation.guideOptionW = this.dynamicSettings.guideOptionW;
        this.navigation.guideOptionX = this.dynamicSettings.guideOptionX;
        this.navigation.guideOptionY = this.dynamicSettings.guideOptionY;
        this.speechEnabled = this.dynamicSettings.speechEnabled;
        // Acts only on a change; the flag updates even without a host, and
        // LibraServiceInvalidException from the host service is ignored.
        if (this.routeGuideEnabled != this.dynamicSettings.routeGuideEnabled) {
            this.routeGuideEnabled = this.dynamicSettings.routeGuideEnabled;
            if (this.host != null) {
                GuidanceHost guidanceHost = this.host;
                try {
                    ((ResultCallbackHolder) guidanceHost).service.getContext().getVoicePlaybackHandler().cancelPending();
                } catch (LibraServiceInvalidException e) {
                }
            }
        }
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        return new DynamicSettings(this.dynamicSettings);
    }

    /**
     * Returns the navigation's route section only while navigating and once the status has left
     * PREPARE; otherwise null.
     */
    public final NTRouteSection getPreparedSection() {
        if (this.navigating && this.navigationStatus != NavigationCallback.NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            return this.navigation.findRouteSection();
        }
        return null;
    }

    /**
     * Teardown order: drop observers, then lock the route match facade while the route holder,
     * guidance paths, callback, loaders, handler thread, executor and landmarks are cleared, then
     * unlock and drop the navigation reference. A second call fails because navigation is then
     * null.
     */
    public final void release() {
        unregisterAll();
        NavigationController navigation = this.navigation;
        NTNvRs6RouteMatchFacade.lock();
        navigation.routeResultHolder = null;
        NTNvGuidanceManager guidanceManager = navigation.guidance;
        if (guidanceManager != null) {
            guidanceManager.resetRouteAndGuideDataPath();
            navigation.guidance = null;
        }
        navigation.positionCursor = null;
        navigation.navigationCallback = null;
        NTMediaLoader mediaLoader = navigation.mediaLoader;
        if (mediaLoader != null) {
            mediaLoader.onDestroy();
            navigation.mediaLoader = null;
        }
        NTOnlineWeatherLoader weatherLoader = navigation.weatherLoader;
        if (weatherLoader != null) {
            weatherLoader.onDestroy();
            navigation.weatherLoader = null;
        }
        Handler handler = navigation.handler;
        if (handler != null) {
            // Removes every queued callback and message, then quits the handler's looper so its
            // thread can end.
            handler.removeCallbacksAndMessages(null);
            navigation.handler.getLooper().quit();
            navigation.handler = null;
        }
        com.sysazo.components.navi.navigation.NavigationExecutor executor = navigation.executor;
        if (executor != null) {
            // shutdown() lets tasks already submitted finish but accepts no new ones.
            executor.executor.shutdown();
            navigation.executor = null;
        }
        NTOnlineRecommendSpotGuidanceLoader recommendLoader = navigation.recommendLoader;
        if (recommendLoader != null) {
            recommendLoader.destroy();
            navigation.recommendLoader = null;
        }
        navigation.landmarks.clear();
        NTNvRs6RouteMatchFacade.unlock();
        this.navigation = null;
    }

    @Override
    public void unregisterObserver(ChangeListener observer) {
        // Passes only registered observers to the base class, so an unknown or repeated observer
        // is ignored here.
        if (mObservers.contains(observer)) {
            super.unregisterObserver(observer);
        }
    }

    /**
     * Marks the controller paused and sends the node ID with a reason code to the host service:
     * 1007 for the end-of-outdoor-floor reason, 1006 for any other reason. A null host fails on
     * the service access.
     */
    public final void onPauseRequested(int capPointNodeID, NavigationCallback.PauseReason pausePosition) {
        Objects.toString(pausePosition);
        this.paused = true;
        GuidanceHost guidanceHost = this.host;
        int reasonCode = pausePosition == NavigationCallback.PauseReason.PAUSE_REASON_ENDOFOUTDOORFLOOR ? 1007 : 1006;
        ResultCallbackHolder resultCallbackHolder = (ResultCallbackHolder) guidanceHost;
        LibraService.dispatch(resultCallbackHolder.service, new SetTwoIntsCommand(capPointNodeID, reasonCode));
    }

    /**
     * Acts only while navigating. When a dump directory is set it first writes the result to a
     * file named update_<time>.dat, then applies the result to navigation's current state.
     */
    public final void saveGuidanceResult(NTNvGuidanceResult result) {
        if (this.navigating) {
            NavigationController navigation = this.navigation;
            String dumpDir = StoragePaths.dumpDir;
            if (dumpDir != null) {
                // "SS" prints milliseconds with at least two digits, so 7 ms gives "07" and 345 ms
                // gives "345", and name length varies.
                DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSS");
                result.saveToFile(new StringBuilder().append(dumpDir).append("/update_").append(format.format(new Date())).append(".dat")
                        .toString());
            }
            navigation.currentState.applyGuidanceResult(result);
        }
    }

    /**
     * A null section is ignored. Otherwise the section is Java-serialized into an app-private
     * file, which mode 0 overwrites on each call. A section that is not Serializable raises an
     * IOException that is logged.
     */
    public final void saveHalfwayRoute(NTRouteSection routeSection) {
        ContextHolder storage = this.storage;
        if (routeSection == null) {
            return;
        }
        Context context = storage.context;
        // The lock on TypeCasts.class serializes this write with any other code that holds the
        // same lock.
        synchronized (TypeCasts.class) {
            FileOutputStream fileStream;
            try {
                fileStream = context.openFileOutput("component_navigation_halfway_route_section", 0);
            } catch (FileNotFoundException e) {
                NavigationLogger.logError(TypeCasts.TAG, "saveObject error:", e);
                return;
            }
            ObjectOutputStream objectStream = null;
            try {
                objectStream = new ObjectOutputStream(fileStream);
                objectStream.writeObject(routeSection);
                objectStream.flush();
            } catch (IOException e) {
                NavigationLogger.logError(TypeCasts.TAG, "saveObject error:", e);
            } finally {
                // Closing the ObjectOutputStream also closes fileStream; if its constructor
                // failed, fileStream is closed directly instead.
                if (objectStream != null) {
                    try {
                        objectStream.close();
                    } catch (IOException e) {
                    }
                } else {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * With route guidance off, the whole list is queued for playback with the speech flag. With
     * route guidance on, speech on and a non-empty list, the device only vibrates with the first
     * entry's vibration value. Otherwise nothing happens.
     */
    public final void dispatchVoiceList(ArrayList<PhraseEntry> phraseList) {
        if (!this.routeGuideEnabled) {
            ResultCallbackHolder resultCallbackHolder = (ResultCallbackHolder) this.host;
            boolean flag = this.speechEnabled;
            try {
                resultCallbackHolder.service.getContext().getVoicePlaybackHandler().enqueue(phraseList, flag);
            } catch (LibraServiceInvalidException e) {
            }
        } else if (this.speechEnabled && phraseList.size() > 0) {
            ResultCallbackHolder resultCallbackHolder = (ResultCallbackHolder) this.host;
            int vibration = phraseList.get(0).vibration;
            try {
                VibrationHelper.vibrate(resultCallbackHolder.service.getContext().getVoicePlaybackHandler().context, vibration);
            } catch (LibraServiceInvalidException e) {
            }
        }
    }

    public final void setNavigationStatus(NavigationCallback.NavigationStatus _navigationStatus) {
        Objects.toString(_navigationStatus);
        this.navigationStatus = _navigationStatus;
    }

    /**
     * Promotes staged settings, then sets the route check cycle from timeoutSec. A retry count is
     * applied only within -1..50, so 51 keeps the previous count and -1 is accepted. A negative
     * priority is ignored.
     */
    public final void applySettings() {
        if (this.pendingSettings != null) {
            this.defaultSettings = this.pendingSettings;
            this.pendingSettings = null;
        }
        this.navigation.guidance.setRouteCheckCycle(this.defaultSettings.timeoutSec);
        int retryCount = this.defaultSettings.retryCount;
        if (-1 <= retryCount && retryCount <= 50) {
            this.navigation.routeCheckRetryCount = retryCount;
        }
        int priority = this.defaultSettings.priority;
        if (priority >= 0) {
            this.navigation.ttsPriority = priority;
        }
        synchronized (mObservers) {
            // Walks from the end, so an observer that unregisters itself during onChanged does not
            // cause the next one to be skipped.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }
}
