/*
 * Background consumer of the manager's priority queue: it takes one SearchTask at a time, runs its
 * blocking execute() against the context's route search handler, and routes the outcome. Completed
 * results go first to a second HandlerThread, where ResultNotifier builds guide point caches
 * before posting to the main thread; other results go straight to the main-thread dispatcher; a
 * null result or an already cancelled task gets onCancelled on this thread. Shutdown sets
 * stopped_, interrupts this thread and quits the helper looper.
 */
package app.routesearch.async;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import androidx.annotation.NonNull;

import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.util.NavigationLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public final class RequestProcessorThread extends Thread implements WorkerHandlerHolder.Listener {

    public final LibraContext context;

    @NonNull
    public final BlockingQueue<SearchTask> queue;

    @NonNull
    public final MainThreadDispatcher dispatcher;

    public final WorkerHandlerHolder handlers;

    /**
     * Volatile so the flag set by shutdown on another thread is seen at the top of the loop and
     * after an interrupted take().
     */
    public volatile boolean stopped_ = false;

    public RequestProcessorThread(LibraContext context, @NonNull PriorityBlockingQueue<SearchTask> queue, @NonNull MainThreadDispatcher dispatcher) {
        super();
        this.context = context;
        this.queue = queue;
        this.dispatcher = dispatcher;

        handlers = new WorkerHandlerHolder();
        // The helper thread starts here; getLooper() waits until its looper is ready, so the
        // handler is usable before run() begins.
        HandlerThread thread = new HandlerThread("RouteSearch_GPInfo_List_Creator_Thread");
        thread.start();
        handlers.looper = thread.getLooper();
        handlers.handler = new Handler(handlers.looper);

        handlers.listener = this;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        /*
         * Status flow.
         *  on queued, cancel in thread.
         *  on dispatched, cancel in ui-thread.
         *  on finished, cancel in ui-thread.
         */
        for (;;) {
            if (stopped_) {
                /* Thread will quit now. */
                return;
            }
            SearchTask task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                /* Is this called from shutdown? */
                if (stopped_) {
                    /* Thread will quit now. */
                    return;
                }
                continue;
            }

            if (task.cancelled) {
                task.onCancelled(); // current task is not on ui
                continue;
            }

            SearchResult result;
            try {
                // Blocks until the search ends or is cancelled; LibraServiceInvalidException and
                // NullPointerException are logged and turned into a null result.
                result = task.execute(context.getRouteSearchHandler());
            } catch (LibraServiceInvalidException | NullPointerException e) {
                NavigationLogger.logError(SearchTask.TAG, "performRequest", e);
                result = null;
            }

            if (result == null) {
                task.onCancelled(); // current task is not on ui
                continue;
            }

            if (result.status == RouteSearchStatus.COMPLETED) {
                // Build the guide point caches on the worker looper before delivery.
                handlers.handler.post(new ResultNotifier(handlers, result, task));
                continue;
            }

            WorkerHandlerHolder.Listener listener = handlers.listener;
            if (listener != null) {
                // The listener is this thread itself, so target is this thread's own dispatcher.
                MainThreadDispatcher target = ((RequestProcessorThread) listener).dispatcher;
                target.executor.execute(target.new ResultDelivery(task, result));
            }
        }
    }

}
