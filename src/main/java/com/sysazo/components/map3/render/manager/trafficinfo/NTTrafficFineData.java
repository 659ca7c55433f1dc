/*
 * Holds only the road type, detailed road type and jam state of a congestion. These are the same
 * classification fields NTTrafficCongestionData carries, without names, length or travel time.
 * Instances are built through the nested Builder. equals and hashCode cover exactly these three
 * fields, so instances with the same classification act as equal keys.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import java.util.Objects;

import app.traffic.RoadType;
import app.traffic.JamType;
import app.traffic.DetailRoadType;

/**
 * 渋滞の詳細情報クラス<br>
 */
public class NTTrafficFineData {

    private DetailRoadType mDetailRoadType;
    private JamType mJamType;
    private RoadType mRoadType;

    /**
     * Private; instances come only from Builder.build(), which copies the three builder fields.
     */
    private NTTrafficFineData(Builder builder) {
        mRoadType = builder.mRoadType;
        mDetailRoadType = builder.mDetailRoadType;
        mJamType = builder.mJamType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Objectのequalsメソッドをオーバーライド.<br>
     * 渋滞情報比較用.<br>
     * <p>
     * {@link #mRoadType}、{@link #mDetailRoadType}、{@link #mJamType}の値を比較し、どの値も等しければtrueを返します.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof NTTrafficFineData)) {
            return false;
        }

        NTTrafficFineData other = (NTTrafficFineData) obj;
        // All three fields are compared by reference with !=, so two nulls count as equal; the
        // order of checks does not change the result.
        if (this.mDetailRoadType != other.mDetailRoadType) {
            return false;
        }
        if (this.mRoadType != other.mRoadType) {
            return false;
        }
        if (this.mJamType != other.mJamType) {
            return false;
        }
        return true;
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
     * 渋滞状態を取得する.
     *
     * @return {@link #mJamType}
     */
    public JamType getJamType() {
        return mJamType;
    }

    /**
     * 道路種別を取得する.
     *
     * @return {@link #mRoadType}
     */
    public RoadType getRoadType() {
        return mRoadType;
    }

    @Override
    public int hashCode() {
        // Uses Objects.hash over the same three fields that equals compares; a null contributes 0,
        // so equal instances hash alike.
        return Objects.hash(mDetailRoadType, mRoadType, mJamType);
    }

    /**
     * Fields start as null; build() may be called several times, each call giving a separate
     * instance from the current values.
     */
    public static final class Builder {
        private DetailRoadType mDetailRoadType;
        private JamType mJamType = null;
        private RoadType mRoadType = null;

        public NTTrafficFineData build() {
            return new NTTrafficFineData(this);
        }

        public Builder detailRoadType(DetailRoadType detailRoadType) {
            mDetailRoadType = detailRoadType;
            return this;
        }

        public Builder jamType(JamType jamType) {
            mJamType = jamType;
            return this;
        }

        public Builder roadType(RoadType roadType) {
            mRoadType = roadType;
            return this;
        }
    }

}
