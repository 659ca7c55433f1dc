/*
 * Handles one positioning fix for route matching. It builds the match result under the holder's
 * write lock, then posts the result to the callback handler, followed by a state change when the
 * on-route state differs. Next it tracks via-spot passage and stores the result as lastResult for
 * the next comparison. Because both posts go through one handler, the result notification arrives
 * before its state change.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

import app.location2.PositioningLocationProvider;

public final class RouteUpdateTask implements Runnable {

    public final RouteMatchHolder holder;
    public final NTPositioningResult positioningResult;
    public final RouteMatchHolder.RouteCallback callback;

    public RouteUpdateTask(RouteMatchHolder holder,
                    NTPositioningResult positioningResult,
                    PositioningLocationProvider callback) {
        this.holder = holder;
        this.positioningResult = positioningResult;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // runWriteLocked returns the block's result as an Object. Null means there is no route or
        // no match.
        final NTRouteMatchResult routeMatchResult = (NTRouteMatchResult) holder.lockGuard
                .runWriteLocked(new CreateRouteMatchResultTask(holder, positioningResult));

        // Notify result callback.
        holder.callbackHandler
                .post(new MatchNotifyTask(this, positioningResult, routeMatchResult));

        // Notify state callback.
        final NTRouteMatchResult.OnRouteState oldState = holder.lastResult != null ? holder.lastResult
                .getOnRouteState() : NTRouteMatchResult.OnRouteState.ONROUTE_STATE_ERROR;
        // A null result counts as ONROUTE_STATE_ERROR, so losing a result after another state
        // posts a state change.
        final NTRouteMatchResult.OnRouteState newState = routeMatchResult != null ? routeMatchResult
                .getOnRouteState() : NTRouteMatchResult.OnRouteState.ONROUTE_STATE_ERROR;
        if (oldState != newState) {
            holder.callbackHandler.post(new StateNotifyTask(this, oldState, newState));
        }

        // Check pass via spot.
        if (routeMatchResult != null) {
            if (routeMatchResult.isPassedNearbyViaSpot()) {
                if (holder.passedViaSpotTime != Long.MAX_VALUE) {
                    // The passage resets once more than 60 getSystemTime units have passed since
                    // the first detection. For example, with a first detection at 1000, a result
                    // at 1061 resets while one at 1060 keeps waiting.
                    if (routeMatchResult.getSystemTime() - holder.passedViaSpotTime > 60) {
                        holder.resetPassViaSpot();
                    }
                } else {
                    // A first detection only records the time and resets nothing yet.
                    holder.passedViaSpotTime = routeMatchResult.getSystemTime();
                }
            } else if (holder.passedViaSpotTime != Long.MAX_VALUE) {
                // Leaving the nearby zone, or getting no result at all, clears any recorded
                // passage.
                holder.resetPassViaSpot();
            }
        } else if (holder.passedViaSpotTime != Long.MAX_VALUE) {
            holder.resetPassViaSpot();
        }

        // Set last result.
        holder.lastResult = routeMatchResult;
    }
}
