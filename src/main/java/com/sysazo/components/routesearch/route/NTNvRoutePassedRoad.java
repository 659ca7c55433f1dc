package com.sysazo.components.routesearch.route;

/**
 * One road that a sub-route passes, as the link range [startLinkIndex, endLinkIndex] of that
 * sub-route. It has no native handle of its own: it is read from the sub-route by position.
 */
public class NTNvRoutePassedRoad {

    public final int startLinkIndex;
    public final int endLinkIndex;

    public NTNvRoutePassedRoad(long subRouteHandle, int index) {
        this.startLinkIndex = ndkGetStartLinkIndex(subRouteHandle, index);
        this.endLinkIndex = ndkGetEndLinkIndex(subRouteHandle, index);
    }

    private native int ndkGetStartLinkIndex(long subRouteHandle, int index);

    private native int ndkGetEndLinkIndex(long subRouteHandle, int index);
}
