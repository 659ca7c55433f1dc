/*
 * Mutable record of one indoor stretch, filled field by field through setters. It holds where the
 * stretch starts and ends as coordinates and as route positions, its floor, whether each end link
 * is a platform, the guide type of the last link and the floor direction that follows. Getters
 * exist only for the floor and the two route positions.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;

/**
 * One indoor stretch of a route on a single floor, and how the route leaves it.
 */
public class NTRouteFloorInfo {

    /**
     * The kind of facility on the link where the stretch ends, such as stairs or an elevator.
     */
    public enum IndoorGuideType {
        STAIRS,
        ESCALATOR,
        ELEVATOR,
        SLOPE,
        PLATFORM,
        GATEWAY,
        UNKNOWN
    }

    /**
     * Whether the next floor is level with, above or below this one.
     */
    public enum NextFloorDirection {
        FLAT,
        UP,
        DOWN,
        UNKNOWN
    }

    /**
     * Locations, route positions and floor stay null until their setters run.
     */
    private NTGeoLocation mStartLocation;
    private NTGeoLocation mEndLocation;
    private NTRoutePosition mStartRoutePosition;
    private NTRoutePosition mEndRoutePosition;
    private NTFloorData mFloorData;
    private boolean mStartLinkPlatform;
    private boolean mEndLinkPlatform;
    /**
     * Both enums start as UNKNOWN so an unset stretch does not read as null, though the setters
     * accept null.
     */
    private IndoorGuideType mEndLinkGuideInfo = IndoorGuideType.UNKNOWN;
    private NextFloorDirection mNextFloorDir = NextFloorDirection.UNKNOWN;

    public NTRoutePosition getStartRoutePosition() {
        return mStartRoutePosition;
    }

    public NTRoutePosition getEndRoutePosition() {
        return mEndRoutePosition;
    }

    public void setStartLocation(NTGeoLocation location) {
        mStartLocation = location;
    }

    public void setEndLocation(NTGeoLocation location) {
        mEndLocation = location;
    }

    public void setStartRoutePosition(NTRoutePosition position) {
        mStartRoutePosition = position;
    }

    public void setEndRoutePosition(NTRoutePosition position) {
        mEndRoutePosition = position;
    }

    public NTFloorData getFloorData() {
        return mFloorData;
    }

    public void setFloorData(NTFloorData floorData) {
        mFloorData = floorData;
    }

    public void setStartLinkPlatform(boolean platform) {
        mStartLinkPlatform = platform;
    }

    public void setEndLinkPlatform(boolean platform) {
        mEndLinkPlatform = platform;
    }

    public void setEndLinkGuideInfo(IndoorGuideType guideInfo) {
        mEndLinkGuideInfo = guideInfo;
    }

    public void setNextFloorDir(NextFloorDirection direction) {
        mNextFloorDir = direction;
    }
}
