package com.sysazo.components.map3.options.access.loader.common.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Book-keeping of an online loader: the params queued during one map update, the params being
 * requested, and the data that came back (most recently used last). All methods are synchronized,
 * as the map thread queues and reads while the loader's threads request and store.
 */
public class NTLoaderRequestHelper<P, I> {

    private static final int DEFAULT_MAX_QUEUE_SIZE = 20;

    private final Set<P> mRequestQueue = new LinkedHashSet<>();
    private final Set<P> mRequestingList = new LinkedHashSet<>();
    private final LinkedHashMap<P, I> mCache = new LinkedHashMap<>(16, 0.75f, true);
    private int mMaxQueueSize = DEFAULT_MAX_QUEUE_SIZE;

    public synchronized void setMaxQueueSize(int maxQueueSize) {
        mMaxQueueSize = maxQueueSize;
    }

    /**
     * Queues a param for the next fetch. False when the queue is full, or when the param is
     * already queued, being requested or cached.
     */
    public synchronized boolean addRequestQueue(P param) {
        if (mRequestQueue.size() >= mMaxQueueSize || mRequestQueue.contains(param)
                || mRequestingList.contains(param) || mCache.containsKey(param)) {
            return false;
        }
        return mRequestQueue.add(param);
    }

    public synchronized void clearRequestQueue() {
        mRequestQueue.clear();
    }

    public synchronized int getRequestQueueCount() {
        return mRequestQueue.size();
    }

    /**
     * The queued params that are neither being requested nor cached, in the order they were
     * queued.
     */
    public synchronized List<P> createRequireRequestList() {
        List<P> list = new ArrayList<>();
        for (P param : mRequestQueue) {
            if (!mRequestingList.contains(param) && !mCache.containsKey(param)) {
                list.add(param);
            }
        }
        return list;
    }

    public synchronized void addAllRequestingList(List<P> params) {
        mRequestingList.addAll(params);
    }

    public synchronized void removeAllRequestingList(List<P> params) {
        mRequestingList.removeAll(params);
    }

    public synchronized void removeRequestingList(P param) {
        mRequestingList.remove(param);
    }

    public synchronized void addCache(P param, I info) {
        mCache.put(param, info);
    }

    /** The cached data of the param, or null; a hit makes it the most recently used. */
    public synchronized I getCacheData(P param) {
        return mCache.get(param);
    }

    public synchronized void clearCache() {
        mCache.clear();
    }

    /**
     * Called after each map update with the items that the update asked for. The data it read are
     * the most recently used; the cache keeps those, at least as many as the update's items and as
     * the queue may hold, and drops the older rest.
     */
    public synchronized void reductionCache(String[] items) {
        int keep = Math.max(items == null ? 0 : items.length, mMaxQueueSize);
        int remove = mCache.size() - keep;
        Iterator<Map.Entry<P, I>> iterator = mCache.entrySet().iterator();
        while (remove > 0 && iterator.hasNext()) {
            iterator.next();
            iterator.remove();
            remove--;
        }
    }
}
