/*
 * Runs a full route search for routeSection with a RouteResultStore created with guidance,
 * blocking the worker thread on a CancellableLatch until SearchTaskCallback stores result or
 * cancel() opens it. Only results are forwarded to subclasses: onResult hands a RouteResultStore
 * to onSuccess after marking it active, while status updates and onFinished are ignored.
 */
package app.routesearch.async;

import com.sysazo.components.routesearch.search.NTRouteSection;

import app.location2.RouteSearchCoordinator;
import app.util.TypeCasts;

public abstract class RouteSearchTask extends SearchTask {

    public NTRouteSection routeSection;

    public CancellableLatch latch;

    public SearchResult result;

    @Override
    public final void cancel() {
        cancelled = true;
        if (latch != null) {
            latch.cancel();
        }
    }

    public abstract void onSuccess(RouteResultStore results);

    @Override
    public final void onStatus(RouteSearchStatus status) { /* Default do nothing. */ }

    @Override
    public final void onResult(SearchOutput results) {
        // A result of any other type is dropped without calling onSuccess.
        RouteResultStore holder = TypeCasts.safeCast(RouteResultStore.class, results);
        if (holder != null) {
            // Marked active at delivery, whatever coordinator.guided gave it in execute().
            holder.active = true;
            onSuccess(holder);
        }
    }

    @Override
    public final void onFinished() { /* Default do nothing. */ }

    @Override
    public final SearchResult execute(RouteSearchCoordinator coordinator) {
        latch = new CancellableLatch(1);
        SearchTaskCallback callback = new SearchTaskCallback(this);
        coordinator.applySettings();
        NTRouteSection section = routeSection;
        RouteResultStore results = new RouteResultStore(true);
        results.active = coordinator.guided;
        RouteSearchCoordinator.SearchSession request = new RouteSearchCoordinator.SearchSession(results, callback);
        // Registered before starting so onFinished(section) finds it on the failure path. A
        // later request for the same section replaces this entry.
        coordinator.sessions.put(section, request);
        // If the search cannot be started, finish the request as terminated.
        if (!coordinator.searcher.startSearch(3, section)) {
            coordinator.stopSearch(section);
            request.status = RouteSearchStatus.TERMINATE;
            coordinator.onFinished(section);
        }
        try {
            // Interrupts and cancellation are swallowed; result may still be null when returned.
            latch.await();
        } catch (InterruptedException ignored) {
        }
        return result;
    }

    @Override
    public final Priority getPriority() {
        return Priority.HIGH;
    }
}
