/*
 * Holds one congestion segment: its road type, detailed road type, jam state, road name, start and
 * end names, length and travel time. It is the data type passed to
 * INTTrafficInfoManager.onCongestionClick. Instances are created only through the nested Builder,
 * whose values are copied once in the private constructor. No setters are exposed, so a built
 * instance does not change. equals and hashCode cover the same eight fields, so equal instances
 * hash alike and can serve as map or set keys.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import android.text.TextUtils;

import java.util.Arrays;

import app.traffic.RoadType;
import app.traffic.JamType;
import app.traffic.DetailRoadType;

/**
 * 渋滞の詳細情報クラス<br>
 */
public class NTTrafficCongestionData {

    private DetailRoadType mDetailRoadType;
    private String mFromName;
    private JamType mJamType;
    /**
     * Length and travel time are plain ints with no range check here; a builder that never sets
     * them leaves 0.
     */
    private int mLength;
    private String mRoadName;
    private RoadType mRoadType;
    private String mToName;
    private int mTravelTime;

    /**
     * Private so that instances come only from Builder.build(); copying each field means later
     * setter calls on the same builder do not affect an instance already built.
     */
    private NTTrafficCongestionData(Builder builder) {
        mRoadType = builder.mRoadType;
        mDetailRoadType = builder.mDetailRoadType;
        mRoadName = builder.mRoadName;
        mJamType = builder.mJamType;
        mFromName = builder.mFromName;
        mToName = builder.mToName;
        mLength = builder.mLength;
        mTravelTime = builder.mTravelTime;
    }

    /**
     * Returns a fresh builder with every field unset: reference fields null, int fields 0.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Objectのequalsメソッドをオーバーライド.<br>
     * 渋滞情報比較用.<br>
     * <p>
     * {@link #mRoadType}、{@link #mDetailRoadType}、{@link #mJamType}、
     * {@link #mRoadName}、{@link #mFromName}、{@link #mToName}、
     * {@link #mLength}、{@link #mTravelTime}<br>
     * の値を比較し、どの値も等しければtrueを返します.
     */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test below would also reject null, so this check only returns early for
        // that case.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof NTTrafficCongestionData)) {
            return false;
        }
        NTTrafficCongestionData data = (NTTrafficCongestionData) obj;
        // Road type, detailed road type and jam type are compared by reference with !=, so two
        // nulls count as equal.
        if (this.mRoadType != data.mRoadType) {
            return false;
        }
        if (this.mDetailRoadType != data.mDetailRoadType) {
            return false;
        }
        if (this.mJamType != data.mJamType) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal and otherwise compares contents, so a null
        // name matches only another null name.
        if (!TextUtils.equals(this.mRoadName, data.mRoadName)) {
            return false;
        }
        if (!TextUtils.equals(this.mFromName, data.mFromName)) {
            return false;
        }
        if (!TextUtils.equals(this.mToName, data.mToName)) {
            return false;
        }
        if (this.mLength != data.mLength) {
            return false;
        }
        if (this.mTravelTime != data.mTravelTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps equal objects' hashes
        // equal. The ints are autoboxed into the array, and null entries hash as 0 in
        // Arrays.hashCode.
        return Arrays.hashCode(new Object[] {mRoadType, mDetailRoadType, mJamType,
                mRoadName, mFromName, mToName, mLength, mTravelTime});
    }

    /**
     * 詳細道路種別を取得する.
     *
     * @return {@link #mDetailRoadType}
     */
    public DetailRoadType getDetailRoadType() {
        return mDetailRoadType;
    }

    /**
     * 渋滞開始地点の名称を取得する.
     *
     * @return {@link #mFromName}
     */
    public String getFromName() {
        return mFromName;
    }

    /**
     * 渋滞状態を取得する.
     *
     * @return {@link #mJamType}
     */
    public JamType getJamType() {
        return mJamType;
    }

    /**
     * 渋滞区間の長さを取得する.
     *
     * @return {@link #mLength}
     */
    public int getLength() {
        return mLength;
    }

    /**
     * 道路名を取得する.
     *
     * @return {@link #mRoadName}
     */
    public String getRoadName() {
        return mRoadName;
    }

    /**
     * 道路種別を取得する.
     *
     * @return {@link #mRoadType}
     */
    public RoadType getRoadType() {
        return mRoadType;
    }

    /**
     * 渋滞終了地点の名称を取得する.
     *
     * @return {@link #mToName}
     */
    public String getToName() {
        return mToName;
    }

    /**
     * 所要時間を取得する.
     *
     * @return {@link #mTravelTime}
     */
    public int getTravelTime() {
        return mTravelTime;
    }

    /**
     * A mutable, unsynchronized accumulator; each setter returns this for chaining. build() may be
     * called repeatedly, and each call yields an independent instance from the current values.
     */
    public static final class Builder {
        private DetailRoadType mDetailRoadType;
        private String mFromName;
        private int mLength;
        private String mRoadName;
        private int mTravelTime;
        private JamType mJamType = null;
        private RoadType mRoadType = null;
        private String mToName;

        public NTTrafficCongestionData build() {
            return new NTTrafficCongestionData(this);
        }

        public Builder detailRoadType(DetailRoadType detailRoadType) {
            mDetailRoadType = detailRoadType;
            return this;
        }

        public Builder fromName(String fromName) {
            mFromName = fromName;
            return this;
        }

        public Builder jamType(JamType jamType) {
            mJamType = jamType;
            return this;
        }

        public Builder length(int length) {
            mLength = length;
            return this;
        }

        public Builder roadName(String roadName) {
            mRoadName = roadName;
            return this;
        }

        public Builder roadType(RoadType roadType) {
            mRoadType = roadType;
            return this;
        }

        public Builder toName(String toName) {
            mToName = toName;
            return this;
        }

        public Builder travelTime(int travelTime) {
            mTravelTime = travelTime;
            return this;
        }
    }

}
