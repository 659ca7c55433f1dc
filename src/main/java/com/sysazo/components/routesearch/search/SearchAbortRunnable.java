/*
 * Reports ONLINE_ABORT for one section to its OnlineRouteSearch and then calls finishRequest, in
 * that order, each time it runs.
 */
package com.sysazo.components.routesearch.search;

public final class SearchAbortRunnable implements Runnable {
    public final OnlineRouteSearch searchTask;
    public final NTRouteSection section;

    public SearchAbortRunnable(OnlineRouteSearch searchTask, NTRouteSection section) {
        this.searchTask = searchTask;
        this.section = section;
    }

    @Override
    public final void run() {
        OnlineRouteSearch onlineRouteSearch = searchTask;
        onlineRouteSearch.notifyStatus(section, OnlineStatus.ONLINE_ABORT);
        onlineRouteSearch.finishRequest();
    }
}
