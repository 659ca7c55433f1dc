/*
 * Holds where a map match lies on one road link as read-only integers: position, altitude,
 * heading, and distances from the start node and to the end node of both the shape and the road
 * link.
 */
package com.sysazo.components.positioning2.location;

/**
 * Where a map match lies on one road link; the engine fills the fields.
 */
public final class NTRoadLinkPositionData {

    /**
     * No code in this class assigns a field, so each reads 0 until it is written from outside the
     * class.
     */
    private int mAltitude;
    private int mLatitudeMs;
    private int mLongitudeMs;
    private int mDirection;
    private int mDistFromShapeStartNode;
    private int mDistToShapeEndNode;
    private int mDistFromRoadLinkStartNode;
    private int mDistToRoadLinkEndNode;

    public int getAltitude() {
        return mAltitude;
    }

    public int getLatitudeMs() {
        return mLatitudeMs;
    }

    public int getLongitudeMs() {
        return mLongitudeMs;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getDistFromShapeStartNode() {
        return mDistFromShapeStartNode;
    }

    public int getDistToShapeEndNode() {
        return mDistToShapeEndNode;
    }

    public int getDistFromRoadLinkStartNode() {
        return mDistFromRoadLinkStartNode;
    }

    public int getDistToRoadLinkEndNode() {
        return mDistToRoadLinkEndNode;
    }
}
