/*
 * Holds one fixed set of search conditions for recommended spot guidance: a point with its datum,
 * a radius, a sort order and tags. The constructor sets every field once and the getters only read
 * them, so an instance never changes. equals and hashCode work over all six fields, which lets an
 * instance serve as a key in hash-based collections.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import com.sysazo.components.common.location.NTDatum;

import java.util.Objects;

/**
 * おすすめスポットガイダンスの検索条件です。同じ条件のリクエストは equals で一つとみなします。
 */
public class NTRecommendSpotGuidanceRequestParam {

    private final double mLatitude;
    private final double mLongitude;
    private final NTDatum mDatum;
    private final int mRadius;
    private final NTRecommendSpotGuidanceSettingDefine.SortOrder mSortOrder;
    private final String mTags;

    public NTRecommendSpotGuidanceRequestParam(double latitude, double longitude, NTDatum datum, int radius,
                                               NTRecommendSpotGuidanceSettingDefine.SortOrder sortOrder, String tags) {
        mLatitude = latitude;
        mLongitude = longitude;
        mDatum = datum;
        mRadius = radius;
        mSortOrder = sortOrder;
        mTags = tags;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public NTDatum getDatum() {
        return mDatum;
    }

    public int getRadius() {
        return mRadius;
    }

    public NTRecommendSpotGuidanceSettingDefine.SortOrder getSortOrder() {
        return mSortOrder;
    }

    public String getTags() {
        return mTags;
    }

    /** 測地系と並び順があり、半径が正のときに有効です。 */
    public boolean isValid() {
        // Latitude, longitude and tags are not checked here; with a datum and sort order set, a
        // radius of 0 still gives false.
        return mDatum != null && mSortOrder != null && mRadius > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTRecommendSpotGuidanceRequestParam)) {
            return false;
        }
        NTRecommendSpotGuidanceRequestParam other = (NTRecommendSpotGuidanceRequestParam) o;
        // Datum and sort order are compared by reference, tags by Objects.equals, so two null tags
        // match.
        return mLatitude == other.mLatitude && mLongitude == other.mLongitude && mDatum == other.mDatum
                && mRadius == other.mRadius && mSortOrder == other.mSortOrder && Objects.equals(mTags, other.mTags);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, with the doubles boxed.
        return Objects.hash(mLatitude, mLongitude, mDatum, mRadius, mSortOrder, mTags);
    }
}
