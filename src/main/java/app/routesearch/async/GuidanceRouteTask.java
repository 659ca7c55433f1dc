/*
 * Runs a guidance-enabled route search for one fixed route section on the calling worker thread
 * and blocks until the search ends. execute() registers a SearchSession with the coordinator,
 * starts the search and waits on a CancellableLatch that GuidanceRouteCallback opens after storing
 * result; cancel() opens it early. The SearchTask callbacks map onto the three abstract hooks:
 * status codes go to onGuidePoint, results to onSuccess, and onFinished to onNoGuidance.
 */
package app.routesearch.async;

import com.sysazo.components.routesearch.search.NTRouteSection;

import app.location2.RouteSearchCoordinator;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GuidanceRouteTask extends SearchTask {

    public final NTRouteSection routeSection;

    public GuidanceRouteTask(NTRouteSection routeSection) {
        this.routeSection = routeSection;
        // Guidance is switched on in the section itself at construction, before any search uses
        // it.
        routeSection.setWithGuidance(true);
    }

    public CancellableLatch latch;

    public SearchResult result;

    @Override
    public final void cancel() {
        cancelled = true;
        if (latch != null) {
            latch.cancel();
        }
    }

    public abstract void onGuidePoint(NTRouteSection routeSection, int status);

    public abstract void onNoGuidance();

    public abstract void onSuccess(RouteResultStore results);

    @Override
    public final void onStatus(RouteSearchStatus status) {
        onGuidePoint(routeSection, status.getCode());
    }

    @Override
    public final void onResult(SearchOutput results) {
        onSuccess((RouteResultStore) results);
    }

    @Override
    public final void onFinished() {
        onNoGuidance();
    }

    @Override
    public final SearchResult execute(RouteSearchCoordinator coordinator) {
        latch = new CancellableLatch(1);

        GuidanceRouteCallback callback = new GuidanceRouteCallback(this);
        coordinator.applySettings();
        RouteResultStore results = new RouteResultStore(false);
        results.active = coordinator.guided;
        RouteSearchCoordinator.SearchSession request = new RouteSearchCoordinator.SearchSession(results, callback);
        ConcurrentHashMap<NTRouteSection, RouteSearchCoordinator.SearchSession> requests = coordinator.sessions;
        NTRouteSection section = routeSection;
        // Registered before starting so onFinished(section) finds it on the failure path.
        requests.put(section, request);
        // If the search cannot be started, finish the request as terminated.
        if (!coordinator.searcher.startSearch(0, section)) {
            coordinator.stopSearch(section);
            request.status = RouteSearchStatus.TERMINATE;
            coordinator.onFinished(section);
        }

        try {
            // Returns on countDown from the callback or on cancel(); a CancelledException or
            // interrupt is swallowed and result is returned as it stands, so it may be null, which
            // RequestProcessorThread treats as a cancelled task.
            latch.await();
        } catch (InterruptedException ignored) {

        }

        return result;
    }

}
