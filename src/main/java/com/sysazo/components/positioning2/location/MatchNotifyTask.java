/*
 * Delivers one match result to the route callback. It runs on the holder's callback handler after
 * RouteUpdateTask posts it.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

public final class MatchNotifyTask implements Runnable {

    public final RouteUpdateTask task;
    public final NTPositioningResult positioningResult;
    public final NTRouteMatchResult routeMatchResult;

    public MatchNotifyTask(RouteUpdateTask task,
                    NTPositioningResult positioningResult,
                    NTRouteMatchResult routeMatchResult) {
        this.task = task;
        this.positioningResult = positioningResult;
        this.routeMatchResult = routeMatchResult;
    }

    @Override
    public final void run() {
        // The callback is read from the task when this runs, and a null callback silently drops
        // the result.
        RouteMatchHolder.RouteCallback callback = task.callback;
        if (callback != null) {
            callback.onMatchResult(positioningResult, routeMatchResult);
        }
    }
}
