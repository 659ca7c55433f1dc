package com.sysazo.components.positioning.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.location.NTLocationData;

/**
 * One positioning result as guidance takes it: the fix it came from, the estimated position,
 * heading and speed, the road link it lies on and its route match. The engine fills the fields;
 * guidance copies them with set and hands the engine the line that toString writes.
 */
public class NTPositioningData {

    /** Separator for the single-line record built by toString. */
    private static final String CSV_DELIMITER = ",";

    private NTLocationData mOrgGpsData;
    private NTRouteMatchResult mRouteMatchResult;
    /** Latitude and longitude in milliseconds, as NTGeoLocation keeps them. */
    private int mLatitude;
    private int mLongitude;
    private int mDirection;
    private long mVelocity = -1L;
    private boolean mIsOnLink;
    private int mRoadAttribute;
    private int mLinkTollType;
    private boolean mIsLinkCarOnly;
    private boolean mStopFlg;

    /**
     * The guidance's view of one positioning result: the fix, the estimated position, heading and
     * speed, the map-matched road (on its link, with its road type as the attribute; none without a
     * map match), whether the car stands, and the route match.
     */
    public static NTPositioningData create(NTLocationData orgGpsData, int latitude, int longitude, int direction,
                                           long velocity, NTMapMatchResult mapMatch, boolean stopped,
                                           NTRouteMatchResult routeMatch) {
        NTPositioningData data = new NTPositioningData();
        data.mOrgGpsData = orgGpsData;
        data.mRouteMatchResult = routeMatch;
        data.mLatitude = latitude;
        data.mLongitude = longitude;
        data.mDirection = direction;
        data.mVelocity = velocity;
        if (mapMatch != null) {
            data.mIsOnLink = mapMatch.getOnLinkState() == NTMapMatchResult.OnLinkState.ON_LINK;
            data.mRoadAttribute = mapMatch.getRoadType();
        }
        data.mStopFlg = stopped;
        return data;
    }

    /** Copies every value of other; null leaves this unchanged. */
    public void set(NTPositioningData other) {
        if (other == null) {
            return;
        }
        mOrgGpsData = other.mOrgGpsData;
        mRouteMatchResult = other.mRouteMatchResult;
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
        mDirection = other.mDirection;
        mVelocity = other.mVelocity;
        mIsOnLink = other.mIsOnLink;
        mRoadAttribute = other.mRoadAttribute;
        mLinkTollType = other.mLinkTollType;
        mIsLinkCarOnly = other.mIsLinkCarOnly;
        mStopFlg = other.mStopFlg;
    }

    /** The fix this result was estimated from, null when none. */
    public NTLocationData getOrgGpsData() {
        return mOrgGpsData;
    }

    public NTRouteMatchResult getRouteMatchResult() {
        return mRouteMatchResult;
    }

    /** A new location at the estimated position. */
    public NTGeoLocation createLocation() {
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    public int getDirection() {
        return mDirection;
    }

    /** Speed in the engine's unit; negative when unknown. */
    public long getVelocity() {
        return mVelocity;
    }

    public boolean isOnLink() {
        return mIsOnLink;
    }

    public int getRoadAttribute() {
        return mRoadAttribute;
    }

    public int getLinkTollType() {
        return mLinkTollType;
    }

    public boolean isIsLinkCarOnly() {
        return mIsLinkCarOnly;
    }

    public boolean getStopFlg() {
        return mStopFlg;
    }

    @Override
    public String toString() {
        // The fields in declaration order, booleans as 1 or 0, as NTRouteMatchResult writes its
        // line.
        StringBuilder sb = new StringBuilder();
        sb.append(mLatitude).append(CSV_DELIMITER);
        sb.append(mLongitude).append(CSV_DELIMITER);
        sb.append(mDirection).append(CSV_DELIMITER);
        sb.append(mVelocity).append(CSV_DELIMITER);
        sb.append(mIsOnLink ? 1 : 0).append(CSV_DELIMITER);
        sb.append(mRoadAttribute).append(CSV_DELIMITER);
        sb.append(mLinkTollType).append(CSV_DELIMITER);
        sb.append(mIsLinkCarOnly ? 1 : 0).append(CSV_DELIMITER);
        sb.append(mStopFlg ? 1 : 0);
        return sb.toString();
    }
}
