/*
 * Runs a route search for the section held in routeSection, blocking the calling worker thread
 * until GuidanceSearchTaskCallback stores result and opens the latch, or until cancel() opens it
 * early. Status codes reach onGuidePoint, results reach onSuccess and onFinished reaches
 * onNoGuidance. Unlike GuidanceRouteTask, the section is a plain settable field and its guidance
 * flag is not touched here.
 */
package app.routesearch.async;

import com.sysazo.components.routesearch.search.NTRouteSection;

import app.location2.RouteSearchCoordinator;

public abstract class GuidanceSearchTask extends SearchTask {

    public NTRouteSection routeSection;

    public CancellableLatch latch;

    public SearchResult result;

    public abstract void onGuidePoint(NTRouteSection routeSection, int status);

    public abstract void onNoGuidance();

    public abstract void onSuccess(RouteResultStore results);

    @Override
    public final void cancel() {
        cancelled = true;
        if (latch != null) {
            latch.cancel();
        }
    }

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
        GuidanceSearchTaskCallback callback = new GuidanceSearchTaskCallback(this);
        coordinator.applySettings();
        // A null routeSection makes the sessions.put below throw NullPointerException, which
        // RequestProcessorThread catches, logs and treats as a cancelled task.
        NTRouteSection section = routeSection;
        RouteResultStore results = new RouteResultStore(false);
        results.active = coordinator.guided;
        RouteSearchCoordinator.SearchSession request = new RouteSearchCoordinator.SearchSession(results, callback);
        // Registered before starting so onFinished(section) finds it on the failure path.
        coordinator.sessions.put(section, request);
        // If the search cannot be started, finish the request as terminated.
        if (!coordinator.searcher.startSearch(2, section)) {
            coordinator.stopSearch(section);
            request.status = RouteSearchStatus.TERMINATE;
            coordinator.onFinished(section);
        }
        try {
            // Interrupts and cancellation are swallowed; result is returned as it stands and may
            // be null.
            latch.await();
        } catch (InterruptedException ignored) {
        }
        return result;
    }

}
