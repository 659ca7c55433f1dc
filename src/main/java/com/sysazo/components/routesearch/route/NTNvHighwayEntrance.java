package com.sysazo.components.routesearch.route;

/**
 * One highway entrance on a sub-route, read from the sub-route by position (no handle of its own).
 */
public class NTNvHighwayEntrance {

    public final long subRouteHandle;
    public final int index;

    public NTNvHighwayEntrance(long subRouteHandle, int index) {
        this.subRouteHandle = subRouteHandle;
        this.index = index;
    }
}
