/*
 * Completion callback for a GuidanceSearchTask: while the task is live it wraps the results, or
 * just the failing status, in a SearchResult and opens the task's latch; when cancelled it
 * destroys the results instead.
 */
package app.routesearch.async;

public final class GuidanceSearchTaskCallback extends SearchTask.TaskCallback {

    public final GuidanceSearchTask task_;

    public GuidanceSearchTaskCallback(GuidanceSearchTask task) {
        task_ = task;
    }

    @Override
    public final void onComplete(RouteResultStore results, RouteSearchStatus status) {
        if (task_.cancelled) {
            results.destroy();
        } else {
            if (status == RouteSearchStatus.COMPLETED) {
                task_.result = new SearchResult(results);
            } else {
                task_.result = new SearchResult(status);
            }
            task_.latch.countDown();
        }
    }

    @Override
    public final void onAbort() {
        task_.abort();
    }

}
