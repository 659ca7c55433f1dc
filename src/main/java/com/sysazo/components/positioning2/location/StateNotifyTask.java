/*
 * Tells the route callback that the on-route state changed. RouteUpdateTask posts it only when the
 * old and new states differ.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

public final class StateNotifyTask implements Runnable {

    public final RouteUpdateTask task;

    public StateNotifyTask(RouteUpdateTask task,
                    NTRouteMatchResult.OnRouteState previousState,
                    NTRouteMatchResult.OnRouteState newState) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The callback is read from the task when this runs, and a null callback drops the notice.
        RouteMatchHolder.RouteCallback callback = task.callback;
        if (callback != null) {
            callback.onStateChanged();
        }
    }
}
