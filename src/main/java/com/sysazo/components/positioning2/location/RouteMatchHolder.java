/*
 * Holds the shared state for route matching: the native matcher, the current route and last
 * result, the via-spot timer, a write-lock guard and two handlers. Task blocks such as
 * SetRouteTask and CreateRouteMatchResultTask change this state under lockGuard. Results reach
 * callbacks through callbackHandler.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

import android.os.Handler;
import handler.HandlerFactory;
import handler.WriteLockGuard;

public final class RouteMatchHolder {

    public final PositioningState state;

    public final NTNvRouteMatch nvRouteMatch;
    public final Handler callbackHandler;
    public final WriteLockGuard lockGuard;

    /**
     * Long.MAX_VALUE means no via-spot passage is recorded. Any other value is the system time of
     * the first detection.
     */
    public long passedViaSpotTime;

    public NTPositioningRoute route;
    public NTRouteMatchResult lastResult;

    public final Handler workHandler;

    public interface RouteCallback {
        void onMatchResult(NTPositioningResult positioningResult, NTRouteMatchResult routeMatchResult);

        void onStateChanged();
    }

    public RouteMatchHolder(PositioningState state) {
        nvRouteMatch = new NTNvRouteMatch();
        callbackHandler = HandlerFactory.newHandler();
        lockGuard = new WriteLockGuard();
        // Reads state.looper, so state must be non-null here.
        workHandler = new Handler(state.looper);
        this.state = state;
        passedViaSpotTime = Long.MAX_VALUE;
    }

    /**
     * Resets the matcher's via-spot check and the timer under one write lock, so no reader sees
     * one reset without the other.
     */
    public final void resetPassViaSpot() {
        lockGuard.lock.writeLock().lock();
        try {
            nvRouteMatch.resetCheckPassViaSpot();
            passedViaSpotTime = Long.MAX_VALUE;
        } finally {
            lockGuard.lock.writeLock().unlock();
        }
    }

    public final void setPassViaSpotEnabled(boolean enabled) {
        lockGuard.lock.writeLock().lock();
        try {
            nvRouteMatch.setIsEnabledCheckPassViaSpot(enabled);
        } finally {
            lockGuard.lock.writeLock().unlock();
        }
    }

    public final void setAwayDistance(int meter) {
        lockGuard.lock.writeLock().lock();
        try {
            // The meter value is multiplied by 100 before it reaches the matcher, so 50 becomes
            // 5000. setPassedNearbyDistance uses the same scale.
            nvRouteMatch.setCheckAwayFromViaSpotDistance(meter * 100);
        } finally {
            lockGuard.lock.writeLock().unlock();
        }
    }

    public final void setPassedNearbyDistance(int meter) {
        lockGuard.lock.writeLock().lock();
        try {
            nvRouteMatch.setMaxDistancePassedNearbyViaSpot(meter * 100);
        } finally {
            lockGuard.lock.writeLock().unlock();
        }
    }

}
