/*
 * Delivers task outcomes on the Android main thread: its executor posts to a Handler on the main
 * looper, and the two inner Runnables decide on that thread which SearchTask callback to call.
 * ResultDelivery checks cancellation again at delivery time, since a task can be cancelled after
 * the worker produced its result.
 */
package app.routesearch.async;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadDispatcher {

    public final HandlerExecutor executor;

    public MainThreadDispatcher() {
        Handler handler = new Handler(Looper.getMainLooper());
        executor = new HandlerExecutor(handler);
    }

    /**
     * Finishes a task on the main thread, or reports it as cancelled.
     */
    public final class CancelOrRunTask implements Runnable {

        public final SearchTask task_;

        public CancelOrRunTask(SearchTask task) {
            task_ = task;
        }

        @Override
        public final void run() {
            if (task_.cancelled) {
                task_.onCancelled();
            } else {
                task_.onFinished();
            }
        }
    }

    public final class ResultDelivery implements Runnable {

        public final SearchTask task_;

        public final SearchResult result_;

        public ResultDelivery(SearchTask task, SearchResult result) {
            task_ = task;
            result_ = result;
        }

        @Override
        public final void run() {
            // A COMPLETED result for a cancelled task still owns a RouteResultStore, so it is
            // destroyed here before onCancelled; a failed result has no store to free.
            if (task_.cancelled || result_.status == RouteSearchStatus.CANCEL) {
                if (result_.status == RouteSearchStatus.COMPLETED) {
                    ((RouteResultStore) result_.result).destroy();
                }
                task_.onCancelled();
                return;
            }
            if (result_.status == RouteSearchStatus.COMPLETED) {
                task_.onResult(result_.result);
            } else {
                task_.onStatus(result_.status);
            }
            task_.onCancelled();
        }

    }

}
