package com.sysazo.components.navi.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.components.routesearch.guidance.recommend.NTOnlineRecommendSpotGuidanceLoader;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.search.NTRouteSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import app.guide.CarLocation;
import app.location2.GuidanceController;
import app.location2.LibraService;
import app.location2.NavigationStateCallback;
import app.location2.ResultCallbackHolder;
import app.phrase.PhraseEntry;
import navi.guidance.GuidanceEvent;
import navi.guidance.GuidanceState;
import navi.guidance.RouteSearchOptions;

/**
 * Holds one navigation session: the guidance manager, the route being guided, the mode state and
 * the hosts it reports to. The mode states and guidance handlers of this package read and write
 * its fields directly; lock() guards the route and the match result across threads.
 */
public final class NavigationController {
    private static final ReentrantLock LOCK = new ReentrantLock();

    public NTNvGuidanceManager guidance;
    public RouteResultHolder routeResultHolder;
    public NavigationMode mode;
    public NavigationStateBase currentState;
    /** The host; GuidanceController registers itself here and clears it on release. */
    public NavigationCallback navigationCallback;
    public GuidanceHandler guidanceHandler;
    public NTGuidanceRouteMatchResult currentMatch;
    /** Where on the route the last match was; moved only when all three indices are set. */
    public NTRoutePosition positionCursor = new NTRoutePosition();
    /** Toll IDs of the car route check; cleared to -1 on each route entry. */
    public int tollIdFirst = -1;
    public int tollIdSecond = -1;
    public int pausedIndex = -1;
    public int lastGpIndex = -1;
    public int stableGpIndex = -1;
    public int stableGpDistance;
    public long stableSince;
    public boolean stable;
    public NTRouteSummary.RouteSearchIdentifier routeCheckRange;
    public NTMediaLoader mediaLoader;
    public NTOnlineWeatherLoader weatherLoader;
    public NTOnlineRecommendSpotGuidanceLoader recommendLoader;
    public Handler handler;
    public NavigationExecutor executor;
    /** Voice priority and route-check retry count, set from the host's default settings. */
    public int ttsPriority;
    public int routeCheckRetryCount;
    /** The route floor last guided (FloorChangeAction); 0 when a route is applied. */
    public int floorIndex;
    /** True while a simulated (follow-road) navigation runs. */
    public boolean followRoad;
    /** Whether a searched route with guidance is guided (LibraContextTask); on by default. */
    public boolean guidanceEnabled = true;
    /** Identifier a reroute section falls back to when the caller gives none. */
    public NTRouteSummary.RouteSearchIdentifier searchIdentifier;
    /** Options of the running follow-road simulation; null when none runs. */
    public RouteSearchOptions followRoadOptions;
    /** Guide options W, X and Y of the dynamic settings, as GuidanceController last applied them. */
    public int guideOptionW;
    public int guideOptionX;
    public int guideOptionY;
    /** Landmarks the engine found at the last anchor (findLandmarks); release clears them. */
    public final ArrayList<NTGpInfo.NTLandmarkInfo> landmarks = new ArrayList<>();

    /**
     * A navigation on its own guidance manager and handler thread (GuidanceController.release
     * quits it), idle until a route is set. The loaders may be null: the session then loads no
     * media, weather or recommended spots.
     */
    public NavigationController(Context context, NTMediaLoader mediaLoader, NTOnlineWeatherLoader weatherLoader,
                                NTOnlineRecommendSpotGuidanceLoader recommendLoader) {
        this.guidance = new NTNvGuidanceManager();
        this.mediaLoader = mediaLoader;
        this.weatherLoader = weatherLoader;
        this.recommendLoader = recommendLoader;
        HandlerThread thread = new HandlerThread("navigation_thread");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.executor = new NavigationExecutor(context, this);
        setMode(NavigationMode.IDLE);
    }

    public static void lock() {
        LOCK.lock();
    }

    public static void unlock() {
        LOCK.unlock();
    }

    /** A holder is usable until release() nulls its route and guidance results. */
    public static boolean isRouteValid(RouteResultHolder holder) {
        return holder != null && holder.routeResult != null && holder.guidanceResult != null;
    }

    /**
     * Switches the mode and its state: IDLE takes a route (NavigateState), NAVIGATE follows the
     * positioning (NavigatingState), PAUSE waits for the route to be entered again
     * (RouteEntryState, which switches back to NAVIGATE).
     */
    public void setMode(NavigationMode mode) {
        this.mode = mode;
        switch (mode) {
            case NAVIGATE:
                currentState = new NavigatingState(this, mode);
                break;
            case PAUSE:
                currentState = new RouteEntryState(this, mode);
                break;
            default:
                currentState = new NavigateState(this, mode);
                break;
        }
    }

    /** The route section of the guided route, read under lock(); null without a valid route. */
    public NTRouteSection findRouteSection() {
        lock();
        try {
            return isRouteValid(routeResultHolder) ? routeResultHolder.getRouteSection() : null;
        } finally {
            unlock();
        }
    }

    /** Where the car is against the route, as the guidance handler last found; NONE without one. */
    public NavigationCallback.NavigationStatus getNavigationStatus() {
        GuidanceHandler handler = this.guidanceHandler;
        return handler == null ? NavigationCallback.NavigationStatus.NAVIGATION_STATUS_NONE : handler.navigationStatus;
    }

    /**
     * Guides a searched route: the identifier becomes the reroute fallback, and the current state
     * takes the route (from the start, or entered at the position when one is given).
     */
    public boolean startGuidance(RouteResultHolder holder, NTRouteSummary.RouteSearchIdentifier identifier,
                                 NTRoutePosition position) {
        searchIdentifier = identifier;
        return position == null ? currentState.startRoute(holder) : currentState.checkRouteEntry(holder, position);
    }

    /** A new position: the current state follows it (only a navigating state guides by it). */
    public void onPositioningUpdate(NTPositioningData positioningData) {
        currentState.onPositioningUpdate(positioningData);
    }

    /** Hands the match to the guidance engine as the progress on the route. */
    public void applyMatchResult(NTGuidanceRouteMatchResult result) {
        NTNvGuidanceManager guidance = this.guidance;
        if (guidance != null) {
            guidance.applyRouteMatchResult(result);
        }
    }

    /** The landmarks around the anchor guide point; null when the engine found none. */
    public ArrayList<NTGpInfo.NTLandmarkInfo> findLandmarks(int gpIndex, int gpDistance) {
        landmarks.clear();
        NTNvGuidanceManager guidance = this.guidance;
        NTGpInfo.NTLandmarkInfo[] found = guidance == null ? null : guidance.getLandmarks(gpIndex, gpDistance);
        if (found == null) {
            return null;
        }
        landmarks.addAll(Arrays.asList(found));
        return new ArrayList<>(landmarks);
    }

    /** The notifications of the whole route, made when guidance first anchors on it. */
    public static ArrayList buildLandmarkList(NTNvGuidanceResult result, ArrayList<NTGpInfo.NTLandmarkInfo> landmarks,
                                              boolean stable) {
        return toList(result.createLandmarkList(toArray(landmarks), stable));
    }

    /** The notifications of the guide points from fromIndex to toIndex. */
    public static ArrayList buildVoiceList(NTNvGuidanceResult result, ArrayList<NTGpInfo.NTLandmarkInfo> landmarks,
                                           int fromIndex, int toIndex) {
        return toList(result.createVoiceList(toArray(landmarks), fromIndex, toIndex));
    }

    private static NTGpInfo.NTLandmarkInfo[] toArray(ArrayList<NTGpInfo.NTLandmarkInfo> landmarks) {
        return landmarks == null ? null : landmarks.toArray(new NTGpInfo.NTLandmarkInfo[0]);
    }

    private static ArrayList toList(Object[] items) {
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Guides the route again from the position set for it (a chosen floor): only a navigating
     * state takes it back, and its handler starts over from the first match.
     */
    public boolean resumeRoute() {
        return currentState.tryResumeRoute(routeResultHolder);
    }

    public void setFollowRoadOptions(RouteSearchOptions options) {
        this.followRoadOptions = options;
    }

    /** The next guide point the engine guides to. */
    public void setNextGpIndex(int index) {
        NTNvGuidanceManager guidance = this.guidance;
        if (guidance != null) {
            guidance.setNextGpIndex(index);
        }
    }

    /** Forgets the guided route and its progress once the navigation has ended. */
    public void clearRouteState() {
        lock();
        try {
            routeResultHolder = null;
            currentMatch = null;
            lastGpIndex = -1;
            stableGpIndex = -1;
            stable = false;
        } finally {
            unlock();
        }
        NTNvGuidanceManager guidance = this.guidance;
        if (guidance != null) {
            guidance.resetRouteAndGuideDataPath();
        }
    }

    /** Hands the latest match state to the host, which reports it as the latest position. */
    public void updateGuidanceState(GuidanceState state) {
        NavigationCallback navigation = this.navigationCallback;
        if (navigation != null) {
            ((GuidanceController) navigation).matchState = state;
        }
    }

    /** Tells the host's current guidance state where the car is and what it passed. */
    public void notifyGuideStatus(GuidanceState state, GuideStatusHolder.GuideStatus status) {
        NavigationCallback navigation = this.navigationCallback;
        if (navigation != null) {
            ResultCallbackHolder host = (ResultCallbackHolder) ((GuidanceController) navigation).host;
            LibraService.dispatch(host.service, new NavigationStateCallback(new CarLocation(state), status));
        }
    }

    /** Plays the sound of a guidance event (start, arrival, off route, ...) through the host. */
    public void dispatchEvent(GuidanceEvent event, boolean replay) {
        NTPlayMediaGuide.PhraseData phrase = new NTPlayMediaGuide.PhraseData(ttsPriority, 0, new int[0], event.soundIds);
        playPhrases(new NTPlayMediaGuide.PhraseData[]{phrase});
    }

    /**
     * Plays the guide phrase the engine made for the last match, recorded media or, in the
     * engine's TTS mode, text-to-speech; nothing when it made none.
     */
    public void updateGuidePhrase(Object[] phrases) {
        if (phrases instanceof NTPlayMediaGuide.PhraseData[]) {
            playPhrases((NTPlayMediaGuide.PhraseData[]) phrases);
        } else if (phrases instanceof NTPlayMediaGuideTts.PhraseData[] && navigationCallback != null && executor != null) {
            RouteResultHolder holder = routeResultHolder;
            NTPlayMediaGuideTts.PhraseData[] values = NTPlayMediaGuideTts.convertPhraseData(
                    (NTPlayMediaGuideTts.PhraseData[]) phrases, holder == null ? null : holder.getRouteSection(),
                    holder == null ? NTDatum.TOKYO : holder.datum, positionCursor);
            ArrayList<PhraseEntry> entries = NTPlayMediaGuideTts.buildGuides(executor.context, values, ttsPriority);
            if (entries != null && !entries.isEmpty()) {
                ((GuidanceController) navigationCallback).dispatchVoiceList(entries);
            }
        }
    }

    private void playPhrases(NTPlayMediaGuide.PhraseData[] phrases) {
        NavigationCallback navigation = this.navigationCallback;
        NTMediaLoader mediaLoader = this.mediaLoader;
        if (navigation == null || mediaLoader == null) {
            return;
        }
        ArrayList<PhraseEntry> entries = NTPlayMediaGuide.buildGuides(mediaLoader, phrases);
        if (entries != null && !entries.isEmpty()) {
            ((GuidanceController) navigation).dispatchVoiceList(entries);
        }
    }
}
