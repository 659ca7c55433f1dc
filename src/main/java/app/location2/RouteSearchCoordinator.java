/*
 * Receives route search callbacks from a BaseRouteSearch and collects them per section into search
 * sessions. For each section, onRoutes and onResult fill the session's store and onError records
 * an error status. onFinished then removes the session, destroys the store unless the status is
 * COMPLETED, and reports stores without guidance to the session callback. Starter settings are
 * staged with setStarterSetting and reach the searcher only when applySettings runs.
 */
package app.location2;

import app.routesearch.async.ModeList;
import app.routesearch.async.RouteResultStore;
import app.routesearch.async.RouteSearchStatus;
import app.util.NavigationLogger;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.BaseRouteSearch;
import com.sysazo.components.routesearch.search.OnlineStatus;
import com.sysazo.components.routesearch.search.CarRoutePriority;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import libra.settings.AuxSetting;
import libra.settings.SettingAccessor;
import libra.settings.TrafficSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class RouteSearchCoordinator implements BaseRouteSearch.SearchCallback, SettingAccessor {
    /**
     * The staged traffic setting, or null when nothing is waiting to be applied.
     */
    public TrafficSetting pendingSetting;
    /**
     * The setting last applied by applySettings; it starts as a default TrafficSetting.
     */
    public TrafficSetting currentSetting;
    public BaseRouteSearch searcher;
    public SearchListener listener;
    /**
     * Search sessions keyed by route section; callbacks for a section with no session change
     * nothing, apart from onResult releasing its result.
     */
    public final ConcurrentHashMap<NTRouteSection, SearchSession> sessions;
    /**
     * Copied from the current setting's enableDisplay each time applySettings runs.
     */
    public boolean guided;

    static {
        NavigationLogger.tagFor(RouteSearchCoordinator.class);
    }

    public RouteSearchCoordinator(BaseRouteSearch searcher) {
        this.currentSetting = new TrafficSetting();
        this.sessions = new ConcurrentHashMap<>();
        this.searcher = searcher;
        searcher.callback = this;
    }

    public static final class SearchSession {
        /**
         * Starts as NONE; onResult sets COMPLETED and onError sets an error code, and the last
         * call wins.
         */
        public RouteSearchStatus status = RouteSearchStatus.NONE;
        public final RouteResultStore store;
        public final SessionCallback callback;

        public SearchSession(RouteResultStore store, SessionCallback callback) {
            this.store = store;
            this.callback = callback;
        }
    }

    public interface SearchListener {
    }

    public interface SessionCallback {

        /**
         * Called from onFinished only for stores without guidance, with the final status, even
         * when the store has already been destroyed.
         */
        void onComplete(RouteResultStore store, RouteSearchStatus status);

        void onGuidanceReady();
    }

    /**
     * Forwards the guidance result to the navigation handler. guidance.release() runs in finally, even
     * when the service is invalid. With no listener, nothing is forwarded and release() is called directly.
     * The listener must be a ServiceHolder, or the cast throws.
     */
    @Override
    public final void onGuidance(NTNvGuidanceResult guidance) {
        NavigationLogger logger = NavigationLogger.INSTANCE;
        if (this.listener != null) {
            ServiceHolder sv = (ServiceHolder) this.listener;
            try {
                sv.service.getContext().getNavigationHandler().saveGuidanceResult(guidance);
            } catch (LibraServiceInvalidException libraServiceInvalidException) {}
            finally {
                guidance.release();
            }
        } else {
            guidance.release();
        }
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        // Returns a copy of the staged setting if there is one, otherwise of the current one, so a
        // value that is set but not yet applied is already visible.
        TrafficSetting setting = this.pendingSetting;
        if (setting == null) {
            setting = this.currentSetting;
        }
        return new TrafficSetting(setting);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        // The argument must be an AuxSetting, or the cast throws ClassCastException.
        AuxSetting dynamicSetting = (AuxSetting) setting;
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        // Another call before applySettings replaces the staged setting; the argument must be a
        // TrafficSetting.
        this.pendingSetting = new TrafficSetting((TrafficSetting) setting);
    }

    @Override
    public final void onError(NTRouteSection section, OnlineStatus status) {
        Objects.toString(status);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        RouteSearchStatus code;
        // Maps the status ordinal: 1 gives TIMEOUT, 2 CONNECTION_ERROR, 3 and 6 CANCEL, 4 and 7
        // TERMINATE, and anything else, such as 0 or 5, SEARCH_ERROR.
        switch (status.ordinal()) {
            case 1:
                code = RouteSearchStatus.TIMEOUT;
                break;
            case 2:
                code = RouteSearchStatus.CONNECTION_ERROR;
                break;
            case 3:
            case 6:
                code = RouteSearchStatus.CANCEL;
                break;
            case 4:
            case 7:
                code = RouteSearchStatus.TERMINATE;
                break;
            default:
                code = RouteSearchStatus.SEARCH_ERROR;
                break;
        }

        // Only the status is recorded and the session stays until onFinished; unless a later
        // onResult resets the status to COMPLETED, the store is destroyed there.
        SearchSession session = this.sessions.get(section);
        if (session != null) session.status = code;
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        // Always a fresh AuxSetting built with 0, whatever was passed to setDynamicSetting.
        return new AuxSetting(0);
    }

    @Override
    public final void onFinished(NTRouteSection section) {
        NavigationLogger logger = NavigationLogger.INSTANCE;
        // Because the session is removed first, any later callback for this section finds no
        // session.
        SearchSession session = this.sessions.remove(section);
        if (session != null) {
            RouteSearchStatus status = session.status;
            RouteResultStore store = session.store;
            // Any status other than COMPLETED destroys the store, including NONE when neither
            // onResult nor onError ran.
            if (status != RouteSearchStatus.COMPLETED) store.destroy();

            // Stores that carry guidance are not reported through onComplete here, but the
            // callback must still be non-null.
            if (store.hasGuidance) {
                if (status == RouteSearchStatus.COMPLETED) {
                    session.callback.getClass();
                } else {
                    session.callback.getClass();
                }
            } else {
                // Reports the store with its status; after an onError with ordinal 1, for example,
                // it reports TIMEOUT for a store that was destroyed just above.
                session.callback.onComplete(store, status);
            }
        }
    }

    /**
     * Records a route result for the section. A result for a section with no session is disposed
     * of at once through result.release().
     */
    @Override
    public final void onResult(NTRouteSection section, RouteResultHolder result) {
        NTRouteSummary summary;
        NTNvRouteResult routeResult = result.routeResult;
        if (routeResult == null) {
            summary = null;
        } else {
            summary = routeResult.getSummary();
        }
        if (summary != null) summary.getIdentifier().getPriority();
        NavigationLogger logger = NavigationLogger.INSTANCE;

        SearchSession session = this.sessions.get(section);
        if (session == null) {
            result.release();
        } else {
            RouteResultStore store = session.store;
            // 128 marks a result that does not take part in identifier selection
            if (store.currentIdentifier == null && !result.isFollowingRoad() && result.getTransport() != 128) {

                // The identifier is picked at most once per store: the first qualifying result
                // whose identifier is in the store's list becomes current.
                NTRouteSummary.RouteSearchIdentifier candidateIdentifier = null;
                NTNvRouteResult candidateRoute = result.routeResult;
                NTRouteSummary candidateSummary = candidateRoute == null ? null : candidateRoute.getSummary();
                if (candidateSummary != null) candidateIdentifier = candidateSummary.getIdentifier();

                List<NTRouteSummary.RouteSearchIdentifier> identifiers = store.getIdentifiers();
                // If the identifier is missing from the list, currentIdentifier stays null and a
                // later result can still set it.
                if (identifiers != null && identifiers.contains(candidateIdentifier)) {
                    store.currentIdentifier = candidateIdentifier;
                    candidateIdentifier.getPriority();
                }
            }

            // Every result for a known session is kept and marks the session COMPLETED, even one
            // that did not qualify for the identifier.
            store.routeResults.add(result);
            session.status = RouteSearchStatus.COMPLETED;
        }
    }

    @Override
    public final void onGuidanceReady(NTRouteSection section) {
        NavigationLogger logger = NavigationLogger.INSTANCE;
        SearchSession session = this.sessions.get(section);
        if (session != null) {
            session.callback.onGuidanceReady();
        }
    }

    @Override
    public final void onRoutes(NTRouteSection sect, List<NTRouteSummary> summaries) {
        for (Iterator i = summaries.iterator(); i.hasNext();) {
            NTRouteSummary s = (NTRouteSummary) i.next();
            s.getPriority();
            NavigationLogger logger = NavigationLogger.INSTANCE;
        }

        SearchSession session = this.sessions.get(sect);
        if (session != null) {
            // Summaries for sections without a session are dropped.
            session.store.summaries.addAll(summaries);
        }
    }

    /** A task's search did not start: the searcher drops the request it still has pending. */
    public final void stopSearch(NTRouteSection section) {
        searcher.cancelPendingSearch();
    }

    public final void applySettings() {
        TrafficSetting traffic = this.pendingSetting;
        if (traffic != null) {
            // A staged setting replaces the current one and is then cleared, so it is applied only
            // once.
            this.currentSetting = traffic;
            this.pendingSetting = null;
        }

        TrafficSetting setting = this.currentSetting;
        this.guided = setting.enableDisplay;
        // refreshSec is in seconds and is sent as milliseconds, so 30 becomes 30000.
        this.searcher.setTimeout((int) TimeUnit.SECONDS.toMillis((long) setting.refreshSec));
        this.searcher.setAutoUpdate(setting.autoUpdate);
        this.searcher.setVicsEnabled(setting.vicsEnabled);
        this.searcher.setProbeEnabled(setting.probeEnabled);

        BaseRouteSearch searcher = this.searcher;
        Iterator i = setting.infoTypes.iterator();
        // The traffic info flag is the sum of each type's flagValue; types with values 1 and 4
        // give 5, and no types give 0.
        int flag = 0;
        while (i.hasNext()) {
            flag += ((TrafficSetting.InfoType) i.next()).flagValue;
        }
        searcher.setTrafficInfoFlags(flag);

        TrafficSetting setting2 = this.currentSetting;
        // Mode 1 selects POST; every other mode selects GET.
        BaseRouteSearch.RequestMethod method = setting2.mode == 1 ? BaseRouteSearch.RequestMethod.POST : BaseRouteSearch.RequestMethod.GET;
        searcher.requestMethod = method;

        ModeList filter = setting2.filter;
        // Throws NullPointerException when no filter is set.
        filter.getClass();

        ArrayList priorities = new ArrayList<>();
        // Each mode id is converted to a route priority and passed on in the filter's order.
        Iterator iterator = Collections.unmodifiableList(filter.mModeIds).iterator();
        while (iterator.hasNext()) {
            Integer mode = (Integer) iterator.next();
            priorities.add(CarRoutePriority.fromValue(mode.intValue()));
        }

        searcher.setPriorities(priorities);
    }
}
