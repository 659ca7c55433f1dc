/*
 * Completion callback for a RouteSearchTask: on a live task it records the results, or the
 * non-completed status, as the task's SearchResult and opens its latch; on a cancelled task it
 * destroys the results instead, and onAbort forwards to the task's abort().
 */
package app.routesearch.async;

public final class SearchTaskCallback extends SearchTask.TaskCallback {

    public final RouteSearchTask mTask;

    public SearchTaskCallback(RouteSearchTask task) {
        mTask = task;
    }

    @Override
    public final void onComplete(RouteResultStore results, RouteSearchStatus status) {
        if (mTask.cancelled) {
            results.destroy();
        } else {
            if (status == RouteSearchStatus.COMPLETED) {
                mTask.result = new SearchResult(results);
            } else {
                mTask.result = new SearchResult(status);
            }
            mTask.latch.countDown();
        }
    }

    @Override
    public final void onAbort() {
        mTask.abort();
    }

}
