package com.sysazo.components.routesearch.route;

/**
 * A place on a route: sub-route, link and coordinate index. -1 in every index means empty.
 */
public class NTRoutePosition {

    private long mSubRouteIndex = -1;
    private long mLinkIndex = -1;
    private long mCoordIndex = -1;

    public void set(long subRouteIndex, long linkIndex, long coordIndex) {
        mSubRouteIndex = subRouteIndex;
        mLinkIndex = linkIndex;
        mCoordIndex = coordIndex;
    }

    public boolean isEmpty() {
        return mSubRouteIndex < 0 || mLinkIndex < 0 || mCoordIndex < 0;
    }

    public long getSubRouteIndex() {
        return mSubRouteIndex;
    }

    public long getLinkIndex() {
        return mLinkIndex;
    }

    public long getCoordIndex() {
        return mCoordIndex;
    }
}
