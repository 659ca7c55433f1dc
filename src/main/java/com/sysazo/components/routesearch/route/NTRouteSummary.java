/*
 * Holds the transport-independent part of a route summary as Gson-mapped fields, with a subclass
 * per transport supplying the transport code and identifier type. RouteSearchIdentifier pairs
 * priority and index, and mSameRouteList holds such identifiers for routes marked as the same;
 * CreateFrom maps the stored creator integer back to an enum. Getters return stored values, with
 * -1 (EMPTY) for time, distance, transport and priority when never set.
 */
package com.sysazo.components.routesearch.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 経路の概要(場所、距離、時間等)を保持するサマリーモデルクラスです。
 */
public abstract class NTRouteSummary implements Parcelable {

    private static final String TAG = NTRouteSummary.class.getSimpleName();

    static final String PROPERTY_TRANSPORT = "Transport";

    /**
     * 未設定の値
     */
    public static final int EMPTY = -1;

    @SerializedName(PROPERTY_TRANSPORT)
    protected int mTransport = EMPTY;

    @SerializedName("Priority")
    protected int mPriority = EMPTY;

    /**
     * Index defaults to 0, not EMPTY, so an identifier built before setIndex carries index 0.
     */
    @SerializedName("Index")
    protected int mIndex = 0;

    @SerializedName("Time")
    private int mTime = EMPTY;

    @SerializedName("Distance")
    private int mDistance = EMPTY;

    @SerializedName("Guide")
    private NTGuideSummary mGuideSummary;

    /**
     * Entries are concrete identifier subclasses; NTRouteSummarySerializer registers an adapter so
     * Gson can build them for this abstract element type.
     */
    @SerializedName("SameRoute")
    private List<RouteSearchIdentifier> mSameRouteList = new ArrayList<>();

    @SerializedName("RouteId")
    private String mRouteID = "";

    @SerializedName("CreateFrom")
    private int mCreatorType;

    /**
     * 作成元を表す列挙型クラスです。
     */
    public enum CreateFrom {
        UNKNOWN(-1),
        /** 経路情報オフラインマネージャ */
        OFFLINE(1),
        /** 経路探索サービス */
        ONLINE(2),
        ;

        private int mValue;

        private CreateFrom(int val) {
            mValue = val;
        }

        /**
         * Linear search over the constants; a value no constant carries, such as 0, yields
         * UNKNOWN.
         */
        public static CreateFrom getName(int val) {
            for (CreateFrom c : values()) {
                if (val == c.mValue) {
                    return c;
                }
            }
            return UNKNOWN;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 必要な経路探索IDの情報を保持する抽象クラスです。
     */
    public static abstract class RouteSearchIdentifier {

        @SerializedName("Priority")
        protected final int mPriority;

        @SerializedName("Index")
        protected final int mIndex;

        public RouteSearchIdentifier(int priority, int index) {
            mPriority = priority;
            mIndex = index;
        }

        @Override
        public abstract boolean equals(Object obj);

        @Override
        public abstract int hashCode();

        public int getIndex() {
            return mIndex;
        }

        public int getPriority() {
            return mPriority;
        }
    }

    public NTRouteSummary(CreateFrom creator) {
        // creator must not be null, since its value is read immediately.
        mCreatorType = creator.getValue();
    }

    public NTRouteSummary() {
        // mCreatorType stays 0 here, which getCreaterType maps to UNKNOWN; mPriority is already
        // EMPTY from its initializer.
        mPriority = EMPTY;
    }

    /**
     * 必要な経路探索IDの情報を保持する{@link NTRouteSummary.RouteSearchIdentifier}を取得します。
     */
    public abstract RouteSearchIdentifier getIdentifier();

    /**
     * 廃止予定です。替えて{{@link #getSameRouteSearchIdentifierList()}を使用してください。
     * 同じ経路となる経路優先度を取得します。
     *
     * @return 同じ経路となる経路の優先度リスト
     * @deprecated
     */
    @Deprecated
    public List<Integer> getSamePriority() {
        ArrayList<Integer> list = new ArrayList<>();
        // A null mSameRouteList is treated as empty; only priorities are kept, so two entries
        // differing only by index give the same number twice.
        if (mSameRouteList != null) {
            for (RouteSearchIdentifier id : mSameRouteList) {
                list.add(id.getPriority());
            }
        }
        return list;
    }

    /**
     * 同じ経路となる{@link RouteSearchIdentifier}をリストで取得します。
     *
     * @return 同じ経路となる{{@link RouteSearchIdentifier}のリスト
     */
    public List<RouteSearchIdentifier> getSameRouteSearchIdentifierList() {
        // The returned list is a fresh copy, so adding or removing entries does not change this
        // summary, though the identifier objects are shared.
        ArrayList<RouteSearchIdentifier> list = new ArrayList<>();
        if (mSameRouteList != null) {
            list.addAll(mSameRouteList);
        }
        return list;
    }

    /**
     * 作成元を取得します。
     */
    public CreateFrom getCreaterType() {
        // A stored 2 gives ONLINE, 1 gives OFFLINE, and anything else gives UNKNOWN.
        return CreateFrom.getName(mCreatorType);
    }

    /**
     * 経路探索優先順位を取得します。
     */
    @Deprecated
    public int getPriority() {
        return mPriority;
    }

    /**
     * 総所要時間を取得します。
     */
    public int getTime() {
        return mTime;
    }

    /**
     * 総距離を取得します。
     */
    public int getDistance() {
        return mDistance;
    }

    /**
     * 交通手段を取得します。
     */
    public int getTransport() {
        return mTransport;
    }

    /**
     * 経路要約情報を取得します。
     */
    public NTGuideSummary getGuideSummary() {
        return mGuideSummary;
    }

    /**
     * 経路IDを取得します。
     */
    public String getRouteId() {
        return mRouteID;
    }

    /**
     * 経路IDを設定します。
     */
    public void setRouteId(String id) {
        mRouteID = id;
    }

    /**
     * 作成元を設定します。
     *
     * @param type 作成元
     */
    public void setCreaterType(CreateFrom type) {
        mCreatorType = type.getValue();
    }

    /**
     * 経路探索優先順位を設定します。
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * 総所要時間を設定します。
     */
    public void setTime(int time) {
        mTime = time;
    }

    /**
     * 総距離を設定します。
     */
    public void setDistance(int distance) {
        mDistance = distance;
    }

    /**
     * 交通手段を設定します。
     */
    public void setTransport(int transpot) {
        mTransport = transpot;
    }

    /*
     * (non Javadoc)
     *
     * Implements Parcelable.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
