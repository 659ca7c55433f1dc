/*
 * Holds the outcome of one route search: route summaries, per-route result holders and lazily
 * built guide point caches, shared between threads under a list of owners. The constructor
 * registers the store as its own owner; retain and release add and remove owners, the store is
 * torn down when the list empties, and lookups then log a warning and return null. getGuidePoints
 * reads all guide points of a guidance result once and caches them; findRouteResult maps a route
 * identifier to its RouteResultHolder.
 */
package app.routesearch.async;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultHolder;

import app.guide.GuidePoint;
import app.util.NavigationLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RouteResultStore implements SearchOutput {

    @NonNull public static final String TAG = NavigationLogger.tagFor(RouteResultStore.class);

    @NonNull
    public final LockedList refCounter = new LockedList();

    /**
     * Set from coordinator.guided when a task creates the store, and forced true when
     * RouteSearchTask delivers it.
     */
    public boolean active = true;

    public final boolean hasGuidance;

    /**
     * RouteSearchTask passes true; both guidance tasks pass false.
     */
    public final boolean withGuidance;

    public boolean destroyed;

    /** Set when the guidance engine accepted an updated route for this result (NavigatingState). */
    public boolean routeUpdated;

    public RouteResultStore(boolean withGuidance) {
        // The store counts as its own first owner, so a new store starts with one entry and a
        // single destroy() or release(this) tears it down.
        retain(this);
        this.hasGuidance = false;
        this.withGuidance = withGuidance;
    }

    @NonNull
    public final ArrayList<NTRouteSummary> summaries = new ArrayList<>();

    @NonNull
    public final ArrayList<RouteResultHolder> routeResults = new ArrayList<>();

    public NTRouteSummary.RouteSearchIdentifier currentIdentifier;

    /**
     * Serializes cache creation in getGuidePoints so two threads do not open two readers for the
     * same guidance result.
     */
    @NonNull
    public final Object guidanceLock = new Object();

    public static final class GuidePointCache {

        @NonNull
        public final NTNvGuidePointReader reader;

        @NonNull
        public final ArrayList<GuidePoint> guidePoints = new ArrayList<>();

        public GuidePointCache(@NonNull NTNvGuidePointReader reader) {
            this.reader = reader;
        }

    }

    /**
     * Keyed by the guidance result object; in this class entries are added only by getGuidePoints
     * and removed only by destroy().
     */
    @NonNull
    public final ConcurrentHashMap<NTNvGuidanceResult, GuidePointCache> guidePointCache = new ConcurrentHashMap<>();

    /**
     * Drops the store's own entry and tears down only when no owner is left; otherwise it just
     * gives up that self entry. Teardown closes every cached reader, ignoring close errors,
     * releases each RouteResultHolder and empties the summaries.
     */
    public final void destroy() {
        if (refCounter.remove(this) != 0) {
            return;
        }

        for (Map.Entry<NTNvGuidanceResult, GuidePointCache> entry : guidePointCache.entrySet()) {
            GuidePointCache cache = entry.getValue();
            if (cache != null) {
                try {
                    cache.reader.close();
                } catch (IOException e) {
                }
                cache.guidePoints.clear();
            }
            guidePointCache.remove(entry.getKey());
        }

        Iterator<RouteResultHolder> iter = routeResults.iterator();
        while (iter.hasNext()) {
            RouteResultHolder holder = iter.next();
            holder.release();
            iter.remove();
        }

        summaries.clear();

        currentIdentifier = null; // Clear memory reference.
    }

    public final void retain(Object owner) {
        refCounter.add(owner);
    }

    /**
     * Removes one entry for owner. When none remain, destroy() tears down; its own removal finds
     * nothing and also returns 0.
     */
    public final void release(Object owner) {
        if (refCounter.remove(owner) == 0) {
            destroy();
        }
    }

    /**
     * The fast path reads the map without locking; on a miss the map is checked again under
     * guidanceLock, then all getGuideCount() points are read into a new cache that is stored only
     * if every read succeeded. A null reader or a read error gives null and caches nothing, so a
     * later call tries again.
     */
    public final List<GuidePoint> getGuidePoints(NTNvGuidanceResult guidanceResult) {
        if (guidePointCache.containsKey(guidanceResult)) {
            GuidePointCache cacheHolder = guidePointCache.get(guidanceResult);
            return Collections.unmodifiableList(cacheHolder.guidePoints);
        } else {
            GuidePointCache cacheHolder;
            synchronized (guidanceLock) {
                GuidePointCache existing = guidePointCache.get(guidanceResult);
                if (existing != null) {
                    return Collections.unmodifiableList(existing.guidePoints);
                }
                NTNvGuidePointReader reader = guidanceResult.createGuidePointReader();
                if (reader == null) {
                    return null;
                } else {
                    // Create guide point cache.
                    cacheHolder = new GuidePointCache(reader);
                    try {
                        int count = guidanceResult.getGuideCount();
                        // Reads points by index 0 to getGuideCount() - 1 from the same reader.
                        for (int i = 0; i < count; i++) {
                            cacheHolder.guidePoints.add(new GuidePoint(reader, i));
                        }
                    } catch (Exception e) {
                        NavigationLogger.logError(TAG, "Create guide point error.", e);
                        try {
                            reader.close();
                        } catch (IOException closeError) {
                        }
                        return null;
                    }
                    guidePointCache.put(guidanceResult, cacheHolder);
                }
            }

            return Collections.unmodifiableList(guidePointCache.get(guidanceResult).guidePoints);
        }
    }

    /**
     * Null when the identifier has no route result, when that result has no guidance, or when its
     * guide points cannot be read.
     */
    @Nullable
    public final List<GuidePoint> getGuidePointsFor(NTRouteSummary.RouteSearchIdentifier identifier) {
        RouteResultHolder resultHolder = findRouteResult(identifier);
        if (resultHolder == null) {
            return null;
        }

        NTNvGuidanceResult guidanceResult = resultHolder.guidanceResult;
        if (guidanceResult == null) {
            return null;
        }

        return getGuidePoints(guidanceResult);
    }

    /**
     * Collects each summary's own identifier followed by its same-route identifiers, skipping ones
     * already collected, so order follows first appearance; summaries A (same B) and B (same A)
     * give [A, B].
     */
    @Nullable
    public final List<NTRouteSummary.RouteSearchIdentifier> getIdentifiers() {
        if (refCounter.size() == 0) {
            NavigationLogger.logWarning(TAG, "already destroyed");
            return null;
        }

        List<NTRouteSummary.RouteSearchIdentifier> result = new ArrayList<>();
        for (NTRouteSummary summary : summaries) {
            NTRouteSummary.RouteSearchIdentifier identifier = summary.getIdentifier();
            if (!result.contains(identifier)) {
                result.add(identifier);
            }
            List<NTRouteSummary.RouteSearchIdentifier> sames = summary.getSameRouteSearchIdentifierList();
            for (NTRouteSummary.RouteSearchIdentifier same : sames) {
                if (!result.contains(same)) {
                    result.add(same);
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Runs at garbage collection: drops the self entry and, if route results were never released
     * through destroy(), logs the owners still registered.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            refCounter.remove(this);
            if (routeResults.size() != 0) {
                NavigationLogger.logWarning(TAG, "There is a memory leak. destroy lock objects: " + refCounter.items);
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Matches a summary by its own identifier first, then by its same-route list, returning the
     * first summary in list order that matches either way.
     */
    @Nullable
    public final NTRouteSummary findSummary(NTRouteSummary.RouteSearchIdentifier identifier) {
        if (refCounter.size() == 0) {
            NavigationLogger.logWarning(TAG, "already destroyed");
            return null;
        }

        for (NTRouteSummary summary : summaries) {
            if (summary.getIdentifier().equals(identifier)) {
                return summary;
            }

            List<NTRouteSummary.RouteSearchIdentifier> identifiers = summary.getSameRouteSearchIdentifierList();
            if (identifiers.contains(identifier)) {
                return summary;
            }
        }
        return null;
    }

    /**
     * The first summary whose own or same-route identifiers match decides the lookup: its own
     * identifier is then searched among the route results, so a same-route identifier resolves to
     * the holder of the route it duplicates. If that summary has no holder, null is returned
     * without trying later summaries; only when no summary matches is the first holder without a
     * summary identifier returned.
     */
    @Nullable
    public final RouteResultHolder findRouteResult(NTRouteSummary.RouteSearchIdentifier identifier) {
        if (refCounter.size() == 0) {
            NavigationLogger.logWarning(TAG, "already destroyed");
            return null;
        }

        for (NTRouteSummary summary : summaries) {
            NTRouteSummary.RouteSearchIdentifier summaryId = summary.getIdentifier();
            if (summaryId.equals(identifier)) {
                for (RouteResultHolder result : routeResults) {
                    NTNvRouteResult routeResult = result.routeResult;
                    if (routeResult == null) {
                        continue;
                    }
                    NTRouteSummary summaryRef = routeResult.getSummary();
                    if (summaryId.equals(summaryRef != null ? summaryRef.getIdentifier() : null)) {
                        return result;
                    }
                }
                return null;
            }

            List<NTRouteSummary.RouteSearchIdentifier> identifiers = summary.getSameRouteSearchIdentifierList();
            if (identifiers.contains(identifier)) {
                for (RouteResultHolder result : routeResults) {
                    NTNvRouteResult routeResult = result.routeResult;
                    if (routeResult == null) {
                        continue;
                    }
                    NTRouteSummary summaryRef = routeResult.getSummary();
                    if (summaryId.equals(summaryRef != null ? summaryRef.getIdentifier() : null)) {
                        return result;
                    }
                }
                return null;
            }
        }

        // Otherwise give the first result that has no identifier.
        for (RouteResultHolder result : routeResults) {
            NTNvRouteResult routeResult = result.routeResult;
            NTRouteSummary summaryRef = routeResult != null ? routeResult.getSummary() : null;
            if (((summaryRef != null ? summaryRef.getIdentifier() : null) == null)) {
                return result;
            }
        }

        return null;
    }

    /**
     * True only when the current identifier resolves to a holder carrying both a route result and
     * a guidance result.
     */
    public final boolean hasRouteResult() {
        RouteResultHolder holder = findRouteResult(currentIdentifier);
        return holder != null && holder.guidanceResult != null && holder.routeResult != null;
    }

    /**
     * Reference holders guarded by a read/write lock.
     */
    public static final class LockedList {

        /**
         * size() shares the read lock; add and remove take the write lock, so the count remove
         * returns is the size right after that removal.
         */
        public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

        public final ArrayList<Object> items = new ArrayList<>();

        public int size() {
            lock.readLock().lock();
            try {
                return items.size();
            } finally {
                lock.readLock().unlock();
            }
        }

        public void add(Object item) {
            lock.writeLock().lock();
            try {
                items.add(item);
                items.size();
            } finally {
                lock.writeLock().unlock();
            }
        }

        /**
         * Removes one matching entry if present and returns the count left; an absent item changes
         * nothing and still returns the current count.
         */
        public int remove(Object item) {
            lock.writeLock().lock();
            try {
                items.remove(item);
                return items.size();
            } finally {
                lock.writeLock().unlock();
            }
        }

    }

}
