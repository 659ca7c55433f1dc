package com.sysazo.components.positioning2.location;

import com.sysazo.components.positioning.location.NTRouteMatchResult;

/**
 * The positioning engine's route matcher: it holds the guided route and matches each positioning
 * result on it, and checks whether a via spot is passed. The work is native (the engine's
 * libraries); without a native object (handle 0) it holds no route and makes no result.
 */
public final class NTNvRouteMatch {

    static {
        System.loadLibrary("Positioning2");
    }

    /** Handle of the native instance. */
    public long handle;

    public NTNvRouteMatch() {
        handle = ndkCreate();
    }

    private native long ndkCreate();

    private native void ndkDestroy(long handle);

    private native boolean ndkSetRoute(long handle, long routePointer, String mformatVersion,
                                       int subRouteIndex, int linkArrayIndex, int coordIndex);

    private native void ndkDeleteRoute(long handle);

    private native boolean ndkHasRoute(long handle);

    private native NTRouteMatchResult ndkCreateRouteMatchResult(long handle, NTPositioningResult positioningResult);

    private native void ndkResetCheckPassViaSpot(long handle);

    private native void ndkSetIsEnabledCheckPassViaSpot(long handle, boolean enabled);

    private native void ndkSetCheckAwayFromViaSpotDistance(long handle, int distance);

    private native void ndkSetMaxDistancePassedNearbyViaSpot(long handle, int distance);

    /** Sets the route from its start. */
    public synchronized boolean setRoute(long routePointer, String mformatVersion) {
        return setRoute(routePointer, mformatVersion, -1, -1, -1);
    }

    /** Sets the route from the given position on it (-1 each: its start). */
    public synchronized boolean setRoute(long routePointer, String mformatVersion, int subRouteIndex, int linkArrayIndex, int coordIndex) {
        return handle != 0L && ndkSetRoute(handle, routePointer, mformatVersion, subRouteIndex, linkArrayIndex, coordIndex);
    }

    public synchronized void deleteRoute() {
        if (handle != 0L) {
            ndkDeleteRoute(handle);
        }
    }

    public synchronized boolean hasRoute() {
        return handle != 0L && ndkHasRoute(handle);
    }

    /** Matches the positioning result on the route; null without a route or a match. */
    public synchronized NTRouteMatchResult createRouteMatchResult(NTPositioningResult positioningResult) {
        if (handle == 0L || positioningResult == null) {
            return null;
        }
        return ndkCreateRouteMatchResult(handle, positioningResult);
    }

    public synchronized void resetCheckPassViaSpot() {
        if (handle != 0L) {
            ndkResetCheckPassViaSpot(handle);
        }
    }

    public synchronized void setIsEnabledCheckPassViaSpot(boolean enabled) {
        if (handle != 0L) {
            ndkSetIsEnabledCheckPassViaSpot(handle, enabled);
        }
    }

    /** @param distance in hundredths of a metre */
    public synchronized void setCheckAwayFromViaSpotDistance(int distance) {
        if (handle != 0L) {
            ndkSetCheckAwayFromViaSpotDistance(handle, distance);
        }
    }

    /** @param distance in hundredths of a metre */
    public synchronized void setMaxDistancePassedNearbyViaSpot(int distance) {
        if (handle != 0L) {
            ndkSetMaxDistancePassedNearbyViaSpot(handle, distance);
        }
    }

    public synchronized void destroy() {
        if (handle != 0L) {
            ndkDestroy(handle);
        }
        handle = 0L;
    }
}
