/*
 * Runs on the worker looper for each COMPLETED search: it builds the guide point cache of every
 * route that has guidance data, then posts a ResultDelivery to the main thread. Doing this off the
 * main thread lets later getGuidePoints calls there find ready caches instead of reading guide
 * points themselves.
 */
package app.routesearch.async;

import androidx.annotation.NonNull;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.RouteResultHolder;

import app.util.NavigationLogger;

import java.util.Collections;
import java.util.List;

public final class ResultNotifier implements Runnable {

    public final WorkerHandlerHolder holder;

    @NonNull public final SearchResult result;

    @NonNull public final SearchTask task;

    public ResultNotifier(@NonNull WorkerHandlerHolder holder, @NonNull SearchResult result, @NonNull SearchTask task) {
        this.holder = holder;
        this.result = result;
        this.task = task;
    }

    @Override
    public final void run() {
        RouteResultStore store = ((RouteResultStore) result.result);
        List<RouteResultHolder> resultHolderList;
        // An empty reference list means the store was already destroyed, so no caches are built,
        // but the result is still forwarded for delivery.
        if (store.refCounter.size() == 0) {
            NavigationLogger.logWarning(RouteResultStore.TAG, "already destroyed");
            resultHolderList = null;
        } else {
            resultHolderList = Collections.unmodifiableList(store.routeResults);
        }

        if (resultHolderList != null) {
            NTNvGuidanceResult guidanceResult;
            for (RouteResultHolder resultHolder : resultHolderList) {
                guidanceResult = resultHolder.guidanceResult;
                if (guidanceResult != null) {
                    // The returned list is ignored; only the cache entry it leaves behind matters.
                    store.getGuidePoints(guidanceResult); // create from lazy -> pre
                }
            }
        }

        WorkerHandlerHolder.Listener listener = holder.listener;
        if (listener != null) {
            MainThreadDispatcher dispatcher = ((RequestProcessorThread) listener).dispatcher;
            dispatcher.executor.execute(dispatcher.new ResultDelivery(task, result));
        }
    }

}
