package com.sysazo.components.positioning2.location;

/**
 * The guided route as the positioning engine takes it: the route search's native route, the
 * M-format version it was made on, and where on it positioning starts. Each holder retains it
 * while it holds it and releases it after; the native route is kept alive while it is retained.
 */
public final class NTPositioningRoute {

    static {
        System.loadLibrary("Positioning2");
    }

    private final long routePointer;
    private final String mformatVersion;
    private final boolean followRoad;
    private int subRouteIndex = -1;
    private int linkArrayIndex = -1;
    private int coordBIndex = -1;
    private int retainCount;

    /**
     * @param routePointer   the route search's native route (NTNvRoute.handle)
     * @param mformatVersion M-format version of the search, "" when unknown
     * @param followRoad     whether the route follows the road ahead rather than a searched route
     */
    public NTPositioningRoute(long routePointer, String mformatVersion, boolean followRoad) {
        this.routePointer = routePointer;
        this.mformatVersion = mformatVersion;
        this.followRoad = followRoad;
    }

    private static native void ndkRetainRoute(long routePointer);

    private static native void ndkReleaseRoute(long routePointer);

    private static native long ndkGetSearchResultPointer(long routePointer);

    /** Sets where positioning starts on the route. */
    public void setRoutePositionIndex(int subRouteIndex, int linkArrayIndex, int coordBIndex) {
        this.subRouteIndex = subRouteIndex;
        this.linkArrayIndex = linkArrayIndex;
        this.coordBIndex = coordBIndex;
    }

    /** True while no start position is set: positioning starts at the route's start. */
    public boolean isDefaultRoutePositionIndex() {
        return subRouteIndex < 0 && linkArrayIndex < 0 && coordBIndex < 0;
    }

    public long getRoutePointer() {
        return routePointer;
    }

    /** The route search's own route, which route-match results name as their route ID. */
    public long getOriginalRoutePointer() {
        return routePointer;
    }

    /** The native search result the route belongs to, 0 when none. */
    public long getSearchResultPointer() {
        return routePointer == 0L ? 0L : ndkGetSearchResultPointer(routePointer);
    }

    public String getRouteMFormatVersion() {
        return mformatVersion;
    }

    public int getSubRouteIndex() {
        return subRouteIndex;
    }

    public int getLinkArrayIndex() {
        return linkArrayIndex;
    }

    public int getCoordBIndex() {
        return coordBIndex;
    }

    public boolean isFollowRoad() {
        return followRoad;
    }

    public synchronized void retain() {
        if (retainCount++ == 0 && routePointer != 0L) {
            ndkRetainRoute(routePointer);
        }
    }

    public synchronized void release() {
        if (retainCount > 0 && --retainCount == 0 && routePointer != 0L) {
            ndkReleaseRoute(routePointer);
        }
    }
}
