/*
 * Mutable value holder for one route-matching sample: the engine's on-route code, the matched mesh
 * and link, the position on the route, distances, road flags and a timestamp. Setters fill fields
 * in groups, most getters return them raw, and getOnRouteState translates the integer code into an
 * enum. toString flattens the fields into one comma-separated record in a fixed column order, and
 * clone makes a field-by-field copy.
 */
package com.sysazo.components.positioning.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.RouteResultHolder;

/**
 * 地点推定結果のルート関連データの格納クラスです。<br>
 */
public class NTRouteMatchResult implements Cloneable {

    /**
     * Separator between the columns written by toString; changing it changes the format of every
     * record.
     */
    private static final String CSV_DELIMITER = ",";

    // 推定位置のオンルート状態を表す enum です。<br>
    public enum OnRouteState {
        /** エラー */
        ONROUTE_STATE_ERROR,
        /** OFFSET有効、ONROUTE */
        ONROUTE_STATE_MMVALID_ONROUTE,
        /** OFFSET有効、TEMPONROUTE */
        ONROUTE_STATE_MMVALID_TEMPONROUTE,
        /** OFFSET有効、NEARROUTE */
        ONROUTE_STATE_MMVALID_NEARROUTE,
        /** OFFSET有効、OFFROUTE */
        ONROUTE_STATE_MMVALID_OFFROUTE,
        /** OFFSET無効、ONROUTE */
        ONROUTE_STATE_MMINVALID_ONROUTE,
        /** OFFSET無効、TEMPONROUTE */
        ONROUTE_STATE_MMINVALID_TEMPONROUTE,
        /** OFFSET無効、NEARROUTE */
        ONROUTE_STATE_MMINVALID_NEARROUTE,
        /** OFFSET無効、OFFROUTE */
        ONROUTE_STATE_MMINVALID_OFFROUTE,
    }

    /**
     * Raw on-route code as given to setOnRouteState; read through getOnRouteState, which maps
     * codes 0 to 7.
     */
    private int mOnRouteState;
    private long mMeshId;
    private long mLinkId;
    private long mRoadCategory;
    /**
     * Latitude and longitude stay plain ints in milliseconds, per setLocation's parameters, and
     * become an NTGeoLocation only when getLocation is called.
     */
    private int mLatitude;
    private int mLongitude;
    private int mDirection;
    private boolean mIsIndoor;

    private boolean mIsPassedNearbyViaSpot;

    // ルートごとに割り振られているID
    private long mRouteId;
    // サブルートのインデックス
    private int mSubRouteIndex;
    // リンクのインデックス
    private int mLinkArrayIndex;

    // 乗り降り地点の座標インデックス
    private int mCoordBIndex;

    /**
     * Distances in metres; the first is from the origin per its getter, the second is to the point
     * at mCoordBIndex.
     */
    private int mRemainDistance;
    private int mRemainDistanceToCoordB;
    private int mDiffDistance;
    private boolean mIsHighway;
    private boolean mIsSaPa;
    private long mSystemTime;

    private boolean mIsValidRouteMatchResult;

    public OnRouteState getOnRouteState() {
        // Codes 0-3 are the valid-offset states and 4-7 the same four with an invalid offset, so
        // each constant sits one place after its code: code 5 gives
        // ONROUTE_STATE_MMINVALID_TEMPONROUTE, the sixth constant.
        switch (mOnRouteState) {
            case 0:
                return OnRouteState.ONROUTE_STATE_MMVALID_ONROUTE;
            case 1:
                return OnRouteState.ONROUTE_STATE_MMVALID_TEMPONROUTE;
            case 2:
                return OnRouteState.ONROUTE_STATE_MMVALID_NEARROUTE;
            case 3:
                return OnRouteState.ONROUTE_STATE_MMVALID_OFFROUTE;
            case 4:
                return OnRouteState.ONROUTE_STATE_MMINVALID_ONROUTE;
            case 5:
                return OnRouteState.ONROUTE_STATE_MMINVALID_TEMPONROUTE;
            case 6:
                return OnRouteState.ONROUTE_STATE_MMINVALID_NEARROUTE;
            case 7:
                return OnRouteState.ONROUTE_STATE_MMINVALID_OFFROUTE;
        }
        // Only codes outside 0-7, such as 8 or -1, give ERROR; a fresh instance holds 0 and so
        // reads as ONROUTE_STATE_MMVALID_ONROUTE.
        return OnRouteState.ONROUTE_STATE_ERROR;
    }

    /**
     * 経路IDが同じかを判定します。
     * @param routeMatchSearchResult 判定対象のルートマッチサーチ結果
     */
    public boolean isSameRouteMatchSearchResult(RouteResultHolder routeMatchSearchResult) {
        // A route ID of 0, the value before setRouteId is called, matches no route.
        if (mRouteId == 0) return false;

        // The holder itself must be non-null; only its routeResult field is checked.
        NTNvRouteResult routeResult = routeMatchSearchResult.routeResult;
        if (routeResult == null) return false;

        // Matching is by handle alone: the stored route ID must equal the handle of the route that
        // getTheRoute returns.
        return mRouteId == routeResult.getTheRoute().handle;
    }

    /**
     * 取得情報のフラグを格納します。<br>
     *
     * @param isHighway 高速道路上か
     * @param isSapa SA/PA上か
     */
    public void setFlags(boolean isHighway, boolean isSapa) {
        mIsHighway = isHighway;
        mIsSaPa = isSapa;
    }

    /**
     * 地点を格納します。<br>
     * 
     * @param latMs
     *            緯度(ミリ秒単位)
     * @param lonMs
     *            経度(ミリ秒単位)
     */
    public void setLocation(int latMs, int lonMs) {
        mLatitude = latMs;
        mLongitude = lonMs;
    }

    /**
     * 取得情報の進行距離を格納します。<br>
     *
     * @param remainDistance 起点から進行距離
     * @param remainDistanceToViaPoint 経由地点までの距離
     */
    public void setRemainDistance(int remainDistance, int remainDistanceToViaPoint) {
        mRemainDistance = remainDistance;
        // The second value is stored as the distance to coord B, the point whose index
        // setRoutePosition stores.
        mRemainDistanceToCoordB = remainDistanceToViaPoint;
    }

    /**
     * 取得情報の経路位置を格納します。<br>
     *
     * @param subRouteIndex サブ経路インデックス
     * @param linkArrayIndex リンクインデックス
     * @param viaPointIndex 経由地インデックス
     */
    public void setRoutePosition(int subRouteIndex, int linkArrayIndex, int viaPointIndex) {
        mSubRouteIndex = subRouteIndex;
        mLinkArrayIndex = linkArrayIndex;
        // The via-point index is kept as the coord-B index, which getCoordBIndex and toString
        // report.
        mCoordBIndex = viaPointIndex;
    }

    /**
     * リンクの位置を格納します。<br>
     *
     * @param meshId {@link NTNvLink#getMeshId()} で取得可能なメッシュID
     * @param linkId {@link NTNvLink#getLinkId()} で取得可能なリンクID
     */
    public void setLink(long meshId, long linkId) {
        mMeshId = meshId;
        mLinkId = linkId;
    }

    /**
     * @return 経由地点のインデックス
     */
    public int getCoordBIndex() {
        return mCoordBIndex;
    }

    /**
     * @return マッチング点と元の位置との距離 ( 単位:m )
     */
    public int getDiffDistance() {
        return mDiffDistance;
    }

    /**
     * @return リンクから取得した方向
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * @return リンクインデックス
     */
    public int getLinkArrayIndex() {
        return mLinkArrayIndex;
    }

    /**
     * @return リンクID
     */
    public long getLinkId() {
        return mLinkId;
    }

    /**
     * @return マッチング位置の経度緯度
     */
    public NTGeoLocation getLocation() {
        // Builds a new NTGeoLocation on each call, so changing the returned object leaves this
        // result unchanged.
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    /**
     * @return マッチング位置リンクのメッシュID
     */
    public long getMeshId() {
        return mMeshId;
    }

    /**
     * @return 進行距離  ( 起点からの距離 : 単位 m )
     */
    public int getRemainDistance() {
        return mRemainDistance;
    }

    /**
     * @return 経由地点までの距離  ( 単位 m )
     */
    public int getRemainDistanceToCoordB() {
        return mRemainDistanceToCoordB;
    }

    /**
     * @return 現在マッチングしている経路のリンクの道路種別
     */
    public long getRoadCategory() {
        return mRoadCategory;
    }

    /**
     * @return ルートガイドID
     */
    public long getRouteId() {
        return mRouteId;
    }

    /**
     * @return サブ経路インデックス
     */
    public int getSubRouteIndex() {
        return mSubRouteIndex;
    }

    /**
     * @return ラインデータ取得時の時刻 ( System#currentTimeMillis() )
     */
    public long getSystemTime() {
        return mSystemTime;
    }

    /**
     * @return 高速道路判定<true=高速道路、false=一般道>
     */
    public boolean isHighway() {
        return mIsHighway;
    }

    /**
     * @return 屋内判定<true=屋内,false=屋外>
     */
    public boolean isIndoor() {
        return mIsIndoor;
    }

    /**
     * @return すれ違い近傍のチシポットが含まれているかどうかを判定します
     */
    public boolean isPassedNearbyViaSpot() {
        return mIsPassedNearbyViaSpot;
    }

    /**
     * @return SA/PA判定<true=SA/PA上かつ休憩フラグON、false=それ以外>
     */
    public boolean isSaPa() {
        return mIsSaPa;
    }

    /**
     * @return マップマッチング結果が有効かどうか
     */
    public boolean isValidRouteMatchResult() {
        return mIsValidRouteMatchResult;
    }

    /**
     * マッチング点と元の位置との距離を格納します。
     * 
     * @param distance 距離 (単位 m)
     */
    public void setDiffDistance(int distance) {
        mDiffDistance = distance;
    }

    /**
     * リンクから取得した角度を格納します。。
     * 
     * @param degree 角度 ※度単位では設定しないので注意
     */
    public void setDirection(int degree) {
        // Stored as given; per the parameter note the value is not in degrees, and no conversion
        // happens here.
        mDirection = degree;
    }

    /**
     * 屋内属性を格納します。。
     * 
     * @param isIndoor 屋内属性
     */
    public void setIsIndoor(boolean isIndoor) {
        mIsIndoor = isIndoor;
    }

    /**
     * すれ違い近傍のチシポットが含まれているかどうかを設定します
     * 
     * @param isContain すれ違い近傍地点が含まれていたらtrue
     */
    public void setIsPassedNearbyViaSpot(boolean isContain) {
        mIsPassedNearbyViaSpot = isContain;
    }

    /**
     * マップマッチング結果が有効かどうかを格納します。。
     * 
     * @param nativeMapMatchingData マップマッチング結果が有効かどうか
     */
    public void setIsValidRouteMatchResult(boolean nativeMapMatchingData) {
        mIsValidRouteMatchResult = nativeMapMatchingData;
    }

    /**
     * 推定位置のオンルート状態を格納します。
     * 
     * @param onRouteState { 0 : ONROUTE, 1 : TEMPONROUTE, 2 : NEARROUTE, 3 : OFFROUTE }
     */
    public void setOnRouteState(int onRouteState) {
        // Takes the raw engine code; the parameter note lists only 0-3, but getOnRouteState also
        // accepts 4-7 as the invalid-offset states.
        mOnRouteState = onRouteState;
    }

    /**
     * 現在マッチングしている経路のリンクの道路種別を格納します。
     * 
     * @param roadCategory {@link NTNvLink#getRoadCategory()} で取得可能な道路種別
     */
    public void setRoadCategory(long roadCategory) {
        mRoadCategory = roadCategory;
    }

    /**
     * @param routeId ルートガイドID
     */
    public void setRouteId(long routeId) {
        mRouteId = routeId;
    }

    /**
     * ラインデータ取得時の時刻を格納します。<br>
     * @param systemTimeMillis {@link System#currentTimeMillis()}
     */
    public void setSystemTime(long systemTimeMillis) {
        // Stored as given and written as the last column of toString.
        mSystemTime = systemTimeMillis;
    }

    @Override
    public String toString() {
        // Writes 19 columns in this order: valid flag, route ID, on-route code, sub-route, link
        // index, coord-B index, mesh, link, latitude, longitude, direction, indoor, two distances,
        // diff distance, highway, SA/PA, road category, time; booleans become 1 or 0, and
        // mIsPassedNearbyViaSpot is not written.
        StringBuilder sb = new StringBuilder();

        sb.append(mIsValidRouteMatchResult ? 1 : 0).append(CSV_DELIMITER);
        sb.append(mRouteId).append(CSV_DELIMITER);
        sb.append(mOnRouteState).append(CSV_DELIMITER);
        sb.append(mSubRouteIndex).append(CSV_DELIMITER);
        sb.append(mLinkArrayIndex).append(CSV_DELIMITER);
        sb.append(mCoordBIndex).append(CSV_DELIMITER);
        sb.append(mMeshId).append(CSV_DELIMITER);
        sb.append(mLinkId).append(CSV_DELIMITER);
        sb.append(mLatitude).append(CSV_DELIMITER);
        sb.append(mLongitude).append(CSV_DELIMITER);
        sb.append(mDirection).append(CSV_DELIMITER);
        sb.append(mIsIndoor ? 1 : 0).append(CSV_DELIMITER);
        sb.append(mRemainDistance).append(CSV_DELIMITER);
        sb.append(mRemainDistanceToCoordB).append(CSV_DELIMITER);
        sb.append(mDiffDistance).append(CSV_DELIMITER);
        sb.append(mIsHighway ? 1 : 0).append(CSV_DELIMITER);
        sb.append(mIsSaPa ? 1 : 0).append(CSV_DELIMITER);
        sb.append(mRoadCategory).append(CSV_DELIMITER);
        // No separator follows the last column, so a fresh instance prints nineteen zeros joined
        // by eighteen commas.
        sb.append(mSystemTime);

        return sb.toString();
    }

    /**
     * @return a copy of this result (all fields are values)
     */
    @Override
    public NTRouteMatchResult clone() {
        try {
            // Object.clone copies every field, and all of them are primitives, so the copy shares
            // nothing with this instance.
            return (NTRouteMatchResult) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable, so the checked exception
            // becomes an AssertionError.
            throw new AssertionError(e);
        }
    }
}
