package com.sysazo.components.routesearch.search;

import android.util.Log;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A route searcher: the search entry points a concrete searcher implements, the settings it
 * searches with, and the reporting of summaries, results, guidance and errors to one callback.
 */
public abstract class BaseRouteSearch {

    private static final String TAG = "BaseRouteSearch";

    public enum RequestMethod {
        GET,
        POST
    }

    /**
     * Receives what a search gives, per route section. onFinished comes once the request of the
     * section is over, after its results or its error.
     */
    public interface SearchCallback {

        void onGuidance(NTNvGuidanceResult guidance);

        void onError(NTRouteSection section, OnlineStatus status);

        void onFinished(NTRouteSection section);

        void onResult(NTRouteSection section, RouteResultHolder result);

        void onGuidanceReady(NTRouteSection section);

        void onRoutes(NTRouteSection section, List<NTRouteSummary> summaries);
    }

    /** Monitor that a blocking search waits on until its request is finished. */
    public static final class SearchLock {
    }

    public final NTDatum datum;
    public SearchCallback callback;
    public RequestMethod requestMethod = RequestMethod.GET;
    public NTGuideLanguage guideLanguage;
    /** Request timeout in milliseconds; 0 leaves the searcher's default. */
    public int timeout;
    public boolean autoUpdate;
    public boolean vicsEnabled;
    public boolean probeEnabled;
    public int trafficInfoFlags;
    public List<CarRoutePriority> priorities = new ArrayList<>();
    /** Set to make search calls wait until their request is finished; null searches return at once. */
    public SearchLock searchLock;
    /** The section whose request is being answered, so that finishRequest can name it. */
    private NTRouteSection answeredSection;

    public BaseRouteSearch(NTDatum datum, SearchCallback callback) {
        this.datum = datum;
        this.callback = callback;
    }

    public abstract boolean searchRoute(NTRouteSection section);

    public abstract boolean searchFollowRoad(NTRouteSection section);

    public abstract boolean searchRouteCheck(NTRouteSection section);

    public abstract boolean searchWithRequest(RerouteContext rerouteContext);

    public abstract void cancelPendingSearch();

    /**
     * Starts the search of a queued task: kind 0 follows the road (no guidance), 2 (a reroute) and
     * 3 (a new route) search the section's route, whose type the section gives.
     */
    public final boolean startSearch(int kind, NTRouteSection section) {
        return kind == 0 ? searchFollowRoad(section) : searchRoute(section);
    }

    public abstract void cancelAllRequests();

    public abstract void onRoutesChanged(ArrayList searchResultHolder);

    public abstract void setAvoidFerries(boolean avoid);

    public abstract void setAvoidHighways(boolean avoid);

    public abstract void setAvoidTolls(boolean avoid);

    public abstract void setRouteSortType(int sortType);

    public void setTimeout(int timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void setVicsEnabled(boolean vicsEnabled) {
        this.vicsEnabled = vicsEnabled;
    }

    public void setProbeEnabled(boolean probeEnabled) {
        this.probeEnabled = probeEnabled;
    }

    public void setTrafficInfoFlags(int flags) {
        this.trafficInfoFlags = flags;
    }

    public void setPriorities(List<CarRoutePriority> priorities) {
        this.priorities = new ArrayList<>(priorities);
    }

    public void setGuideLanguage(NTGuideLanguage guideLanguage) {
        this.guideLanguage = guideLanguage;
    }

    public SearchLock getSearchLock() {
        return searchLock;
    }

    public final void reportResult(NTRouteSection section, RouteResultHolder result) {
        answeredSection = section;
        SearchCallback cb = callback;
        if (cb == null) {
            // Nobody takes the result, so its native objects are freed here.
            result.release();
            return;
        }
        cb.onResult(section, result);
    }

    public final void reportGuidance(NTRouteSection section, NTNvGuidanceResult guidance) {
        answeredSection = section;
        SearchCallback cb = callback;
        if (cb == null) {
            guidance.release();
            return;
        }
        cb.onGuidance(guidance);
        cb.onGuidanceReady(section);
    }

    public final void reportError(NTRouteSection section, OnlineStatus status) {
        answeredSection = section;
        SearchCallback cb = callback;
        if (cb != null) {
            cb.onError(section, status);
        }
    }

    /** A status of the request itself (timeout, no connection, abort), as opposed to its content. */
    public final void notifyStatus(NTRouteSection section, OnlineStatus status) {
        reportError(section, status);
    }

    /**
     * Ends the answered request: the callback hears onFinished for its section, and a search
     * waiting on the lock goes on.
     */
    public final void finishRequest() {
        NTRouteSection section = answeredSection;
        answeredSection = null;
        SearchCallback cb = callback;
        if (cb != null && section != null) {
            cb.onFinished(section);
        }
        SearchLock lock = getSearchLock();
        if (lock != null) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /** Cancels every request and lets go of the callback; nothing is reported afterwards. */
    public void destroy() {
        cancelAllRequests();
        callback = null;
    }

    public static void logResponse(String routeId, byte[] data) {
        Log.d(TAG, "route " + routeId + ": " + (data == null ? 0 : data.length) + " bytes");
    }
}
