package app.routesearch.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Looper and handler of the worker thread that builds guide point caches.
 */
public final class WorkerHandlerHolder {

    public volatile Looper looper;

    public volatile Handler handler;

    public Listener listener;

    /**
     * Empty marker; holders cast it back to RequestProcessorThread.
     */
    public interface Listener {
    }

}
