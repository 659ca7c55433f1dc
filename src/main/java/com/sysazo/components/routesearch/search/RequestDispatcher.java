/*
 * Runs at most one request at a time per dispatcher, with room for one waiting request, on a
 * Volley RequestQueue that all dispatchers share through RequestQueueHolder. The first dispatcher
 * constructed creates the shared executor, and later ones reuse it. release unregisters a
 * dispatcher, cancels its tagged requests, and stops the queue when the last dispatcher leaves.
 * The head of pending is the running request; onRequestEnded removes it and starts the next one.
 */
package com.sysazo.components.routesearch.search;

import android.content.Context;

import net.syvelix.BaseZipRequest;
import net.syvelix.LibraContextTask;

import java.util.ArrayDeque;
import com.android.volley.RequestQueue;

public final class RequestDispatcher<T> implements BaseZipRequest.EndRequestListener {
    /**
     * The head is the request in flight, and tryEnqueue caps the deque at two entries.
     */
    public final ArrayDeque<BaseZipRequest<T>> pending;
    public final RequestQueueHolder holder;

    public RequestDispatcher(final Context context) {
        this.pending = new ArrayDeque<>();
        this.holder = RequestQueueHolder.INSTANCE;
        synchronized (holder) {
            if (holder.listeners.isEmpty()) {
                // The executor is created only when no dispatcher is registered, using the context
                // of that first caller.
                holder.executor = new LibraContextTask(context);
            }
            holder.listeners.add(this);
        }
    }

    public final void startRequest(final BaseZipRequest<T> request) {
        request.setEndRequestListener(this);
        // Tagging with this lets release's cancelAll(this) cancel only this dispatcher's requests.
        request.setTag(this);
        final RequestQueueHolder holder = this.holder;
        synchronized (holder) {
            // After the last release the executor is null, so the request is not added to any
            // queue.
            if (holder.executor != null) {
                ((RequestQueue) holder.executor.target).add(request);
            }
        }
    }

    public final synchronized boolean tryEnqueue(final QueuedRequest request) {
        // A third request is rejected, as is any new request while the head is undispatched. For
        // example, with pending empty the request is queued and started; with one dispatched
        // request it waits second.
        if (pending.size() >= 2) {
            return false;
        }
        final QueuedRequest inFlight = (QueuedRequest) pending.peek();
        if (inFlight != null && !inFlight.dispatched) {
            return false;
        }
        pending.offer(request);
        // Only a request that became the head starts now; a second one waits for onRequestEnded.
        if (pending.size() == 1) {
            startRequest(request);
        }
        return true;
    }

    public final synchronized long nextRequestId() {
        // This returns -1 when pending is empty, or when the head is dispatched and nothing is
        // waiting. An undispatched head is marked and its id returned. A dispatched head with a
        // second request behind it causes that second request to be removed and its id returned,
        // so it never runs.
        final QueuedRequest inFlight = (QueuedRequest) pending.peekFirst();
        if (inFlight == null) {
            return -1;
        } else if (!inFlight.dispatched) {
            inFlight.dispatched = true;
            return inFlight.getRequestId();
        } else if (pending.size() == 2) {
            final QueuedRequest skipped = (QueuedRequest) pending.removeLast();
            return skipped.getRequestId();
        } else {
            return -1;
        }
    }

    @Override
    public final synchronized void onRequestEnded(final Runnable handler) {
        final BaseZipRequest<T> ended = pending.poll();
        if (ended == null) {
            return;
        }
        // The handler runs on a new thread, so it does not execute while this dispatcher's lock is
        // held.
        new Thread(handler).start();
        final BaseZipRequest<T> next = pending.peek();
        if (next != null) {
            // The next request starts only after the finished one has been removed, keeping the
            // running request at the head.
            startRequest(next);
        }
    }

    public final void release() {
        final RequestQueueHolder holder = this.holder;
        synchronized (holder) {
            // A dispatcher that was never registered, or was already released, returns here
            // without cancelling anything.
            if (!holder.listeners.remove(this)) {
                return;
            }
            if (holder.executor != null) {
                ((RequestQueue) holder.executor.target).cancelAll(this);
                // The last dispatcher out stops the request queue and clears executor, so the next constructor
                // creates a new one.
                if (holder.listeners.isEmpty()) {
                    ((RequestQueue) holder.executor.target).stop();
                    holder.executor = null;
                }
            }
        }
    }
}
