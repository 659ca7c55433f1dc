/*
 * Pairs a Volley queue holder with a fixed pool of four threads and a shared counter of active
 * requests. The loader increments the counter when it sends. onRequestEnded decrements it and runs
 * the given runnable on the pool, unless the pool has been shut down.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import android.content.Context;

import net.syvelix.BaseZipRequest;
import net.syvelix.LibraContextTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class NTRecommendSpotRequestQueue implements BaseZipRequest.EndRequestListener {
    private static final int NUM_MAX_ACTIVE = 4;

    public final LibraContextTask queueHolder;
    public final ExecutorService executor = Executors.newFixedThreadPool(NUM_MAX_ACTIVE);
    public final AtomicInteger activeCount = new AtomicInteger(0);

    public NTRecommendSpotRequestQueue(Context context) {
        queueHolder = new LibraContextTask(context);
    }

    @Override
    public final void onRequestEnded(Runnable request) {
        // After shutdown, execute would throw RejectedExecutionException, so the runnable is
        // dropped and the counter is left unchanged.
        if (executor.isShutdown()) return;
        activeCount.decrementAndGet();
        executor.execute(request);
    }

}
