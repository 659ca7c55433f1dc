package app.routesearch.async;

import app.location2.RouteSearchCoordinator;

/**
 * A search request queued on GuidePointRequestManager. The worker thread runs execute(), and the
 * outcome reaches onResult, onStatus or onCancelled on the main thread. Urgent tasks come first,
 * then higher priorities, then the order of enqueueing.
 */
public abstract class SearchTask implements Comparable<SearchTask> {

    public static final String TAG = "SearchTask";

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    /**
     * Receives the end of the search that a task started: the coordinator's session callback. The
     * task completes through onComplete, which follows the guidance; a ready guidance alone does
     * nothing here.
     */
    public abstract static class TaskCallback implements RouteSearchCoordinator.SessionCallback {

        public abstract void onComplete(RouteResultStore results, RouteSearchStatus status);

        public abstract void onAbort();

        @Override
        public void onGuidanceReady() {
        }
    }

    public volatile boolean cancelled;
    public GuidePointRequestManager manager;
    public boolean urgent;
    public int requestId;
    /** Set by the caller that searched; cancelAll cancels the tasks holding the same tag object. */
    public String tag;

    public abstract void cancel();

    public abstract void onStatus(RouteSearchStatus status);

    public abstract void onResult(SearchOutput results);

    public abstract void onFinished();

    /** Runs the search on the worker thread; null when it was cancelled or could not run. */
    public abstract SearchResult execute(RouteSearchCoordinator coordinator);

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    /** The search was aborted by the searcher: the task ends as cancelled. */
    public void abort() {
        cancel();
    }

    /** The task is over (delivered, cancelled or failed): its manager stops tracking it. */
    public void onCancelled() {
        GuidePointRequestManager owner = manager;
        if (owner != null) {
            synchronized (owner.pending) {
                owner.pending.remove(this);
            }
        }
    }

    @Override
    public int compareTo(SearchTask other) {
        if (urgent != other.urgent) {
            return urgent ? -1 : 1;
        }
        int byPriority = other.getPriority().compareTo(getPriority());
        if (byPriority != 0) {
            return byPriority;
        }
        return Integer.compare(requestId, other.requestId);
    }
}
