/*
 * Immutable, serializable holder of one intersection id for a route spot.
 */
package com.sysazo.components.routesearch.route;

import java.io.Serializable;

/**
 * 交差点の地点情報です。
 */
public class NTIntersectionPointData implements Serializable {

    private final int mIntersectionId;

    public NTIntersectionPointData(int intersectionId) {
        mIntersectionId = intersectionId;
    }

    public int getIntersectionId() {
        return mIntersectionId;
    }
}
