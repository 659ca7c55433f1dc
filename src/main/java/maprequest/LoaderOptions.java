package maprequest;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import net.syvelix.BaseZipRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request handler that the map's online loaders share: it sends at most MAX_ACTIVE requests
 * at a time through one Volley queue and keeps the others pending, the highest priority first.
 * The results run on its own thread, not on the main thread.
 */
public class LoaderOptions implements BaseZipRequest.EndRequestListener {

    private static final int MAX_ACTIVE = 4;

    /** Holds the Volley queue the requests are sent through. */
    public static final class QueueHolder {
        public final RequestQueue queue;

        QueueHolder(RequestQueue queue) {
            this.queue = queue;
        }
    }

    public final QueueHolder queueHolder;
    /** Requests waiting for a free slot, in the order they are sent. */
    public final List<BaseRequest> pendingRequests = new ArrayList<>();
    /** Requests sent and not yet ended. */
    public int requestCount;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public LoaderOptions(Context context) {
        queueHolder = new QueueHolder(Volley.newRequestQueue(context));
    }

    /**
     * Sends the request at once when a slot is free, else puts it after the pending requests of
     * its priority or a higher one.
     */
    public synchronized void add(BaseRequest request) {
        request.setEndRequestListener(this);
        if (requestCount < MAX_ACTIVE) {
            send(request);
            return;
        }
        int index = 0;
        while (index < pendingRequests.size()
                && pendingRequests.get(index).getMapRequestPriority().ordinal() <= request.getMapRequestPriority().ordinal()) {
            index++;
        }
        pendingRequests.add(index, request);
    }

    /**
     * Cancels a pending request; the caller takes it off the pending list.
     */
    public void cancel(BaseRequest request) {
        request.cancel();
    }

    @Override
    public void onRequestEnded(Runnable r) {
        synchronized (this) {
            if (requestCount > 0) {
                requestCount--;
            }
            while (requestCount < MAX_ACTIVE && !pendingRequests.isEmpty()) {
                send(pendingRequests.remove(0));
            }
        }
        if (!mExecutor.isShutdown()) {
            mExecutor.execute(r);
        }
    }

    private void send(BaseRequest request) {
        requestCount++;
        queueHolder.queue.add(request);
    }
}
