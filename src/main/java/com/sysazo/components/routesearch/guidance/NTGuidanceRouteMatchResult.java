package com.sysazo.components.routesearch.guidance;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.RouteResultHolder;

/**
 * Where the guidance engine matched the current position on a route: the on-route state, the
 * sub-route and link of the match, its location, and the guide points around it.
 */
public class NTGuidanceRouteMatchResult {

    public enum ONROUTE_STATE {
        ONROUTE_STATUS_ERROR,
        ONROUTE_STATUS_MMVALID_ONROUTE,
        ONROUTE_STATUS_MMVALID_TEMPONROUTE,
        ONROUTE_STATUS_MMVALID_NEARROUTE,
        ONROUTE_STATUS_MMINVALID_ONROUTE,
        ONROUTE_STATUS_MMINVALID_TEMPONROUTE,
        ONROUTE_STATUS_MMINVALID_NEARROUTE
    }

    private ONROUTE_STATE mOnRouteState = ONROUTE_STATE.ONROUTE_STATUS_ERROR;
    private String mRouteId;
    private int mSubRouteIndex;
    private int mLinkArrayIndex;
    private NTGeoLocation mLocation = new NTGeoLocation();
    private int mGuidePointPassing;
    private int mIsHighWay;
    private int mNextGpIndex = -1;
    private int mTargetGpIndex = -1;
    private int mTargetGpDistance;
    private int mCoordIndex;
    private int mDirection;
    private int mRoadAttribute;
    private int mIsReverseRunning;
    private int mIsIndoor;
    private String mFixedRouteId;

    public ONROUTE_STATE getOnRouteState() {
        return mOnRouteState;
    }

    public int getSubRouteIndex() {
        return mSubRouteIndex;
    }

    public int getLinkArrayIndex() {
        return mLinkArrayIndex;
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    /** A copy of the matched location. */
    public NTGeoLocation createLocation() {
        return new NTGeoLocation(mLocation);
    }

    /** 1 when the position has just passed a guide point. */
    public int getGuidePointPassing() {
        return mGuidePointPassing;
    }

    /** 1 when the matched road is a highway. */
    public int getIsHighWay() {
        return mIsHighWay;
    }

    public int getNextGpIndex() {
        return mNextGpIndex;
    }

    public int getTargetGpIndex() {
        return mTargetGpIndex;
    }

    /** True when this match was made on the route of the given search result. */
    public boolean isSameRouteMatchSearchResult(RouteResultHolder holder) {
        if (holder == null || holder.routeResult == null) {
            return false;
        }
        return TextUtils.equals(mRouteId, holder.routeResult.getRouteID());
    }

    /** Distance in metres from the position to the target guide point. */
    public int getTargetGpDistance() {
        return mTargetGpDistance;
    }

    public int getCoordIndex() {
        return mCoordIndex;
    }

    /** Heading of the matched link, in degrees. */
    public int getDirection() {
        return mDirection;
    }

    /** The matched road's attribute, which NTCarRoadCategory.getName reads. */
    public int getRoadAttribute() {
        return mRoadAttribute;
    }

    /** 1 when the position runs against the route's direction. */
    public int getIsReverseRunning() {
        return mIsReverseRunning;
    }

    /** 1 when the matched target is indoors. */
    public int getIsIndoor() {
        return mIsIndoor;
    }

    /** ID of the route fixed at this match. */
    public String getmFixedRouteId() {
        return mFixedRouteId;
    }

    /** The fixed route ID as UTF-8 bytes; null without one. */
    public byte[] getFixedRouteIdBytes() {
        return mFixedRouteId == null ? null : mFixedRouteId.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
