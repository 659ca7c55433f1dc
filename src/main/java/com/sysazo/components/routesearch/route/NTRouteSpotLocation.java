/*
 * Route spot for a search: a coordinate from NTGeoLocation plus the conditions a search uses at
 * that spot, such as heading, road category, stay time, U-turn policy, highway or intersection
 * point, tunnel exclusion and floor. The copy constructor carries every field over, sharing the
 * object references of the source.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTFloorData;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * 経路探索の地点（出発地・経由地・目的地）です。座標に加えて進行方向や道路種別、
 * 高速道路の IC などの探索条件を持ちます。
 */
public class NTRouteSpotLocation extends NTGeoLocation {

    /**
     * 地点での U ターンの扱いです。
     */
    public enum UTurnPolicy {
        /** 指定なし */
        Default,
        /** U ターン可 */
        Possible,
        /** U ターン不可 */
        Illegal
    }

    /** -1 means no direction. */
    private int mDirection = -1;

    /**
     * Starts as EMPTY, so a spot with no category set still returns a non-null value.
     */
    private NTCarRoadCategory mRoadCategory = NTCarRoadCategory.EMPTY;

    private boolean mBothDirection;

    private int mStayTime;

    /**
     * Default means no U-turn policy was given.
     */
    private UTurnPolicy mUTurnPolicy = UTurnPolicy.Default;

    /**
     * Both point data fields are null unless set; they refer to immutable objects, so sharing them
     * between copies is harmless.
     */
    private NTHighwayPointData mHighwayPointData;

    private NTIntersectionPointData mIntersectionPointData;

    private boolean mExcludeTunnel;

    private boolean mOptimizeLinkDir;

    /**
     * Each spot made by the first two constructors gets its own floor object.
     */
    private NTFloorData mFloor = new NTFloorData();

    public NTRouteSpotLocation() {
        super();
    }

    /**
     * Only the coordinate comes from the location; every condition keeps its default, e.g.
     * direction -1 and policy Default.
     */
    public NTRouteSpotLocation(NTGeoLocation location) {
        super(location);
    }

    /**
     * Copies the coordinate and every search condition of the given spot.
     */
    public NTRouteSpotLocation(NTRouteSpotLocation other) {
        // Fields are copied one by one, so a field added to this class must also be added here or
        // copies will drop it.
        super(other);
        mDirection = other.mDirection;
        mRoadCategory = other.mRoadCategory;
        mBothDirection = other.mBothDirection;
        mStayTime = other.mStayTime;
        mUTurnPolicy = other.mUTurnPolicy;
        mHighwayPointData = other.mHighwayPointData;
        mIntersectionPointData = other.mIntersectionPointData;
        mExcludeTunnel = other.mExcludeTunnel;
        mOptimizeLinkDir = other.mOptimizeLinkDir;
        // The reference is shared, not copied, so a change made through getFloor on either spot
        // shows in both.
        mFloor = other.mFloor;
    }

    public int getDirection() {
        return mDirection;
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }

    public NTCarRoadCategory getRoadCategory() {
        return mRoadCategory;
    }

    public void setRoadCategory(NTCarRoadCategory roadCategory) {
        mRoadCategory = roadCategory;
    }

    public boolean getBothDirection() {
        return mBothDirection;
    }

    public void setBothDirection(boolean bothDirection) {
        mBothDirection = bothDirection;
    }

    public int getStayTime() {
        return mStayTime;
    }

    public UTurnPolicy getUTurnPolicy() {
        return mUTurnPolicy;
    }

    public NTHighwayPointData getHighwayPointData() {
        return mHighwayPointData;
    }

    public void setHighwayPointData(NTHighwayPointData highwayPointData) {
        mHighwayPointData = highwayPointData;
    }

    public NTIntersectionPointData getIntersectionPointData() {
        return mIntersectionPointData;
    }

    public boolean isExcludeTunnel() {
        return mExcludeTunnel;
    }

    /** The indoor floor of the spot; invalid (the default) for an outdoor spot. */
    public NTFloorData getFloor() {
        return mFloor;
    }

    public boolean isOptimizeLinkDir() {
        return mOptimizeLinkDir;
    }
}
