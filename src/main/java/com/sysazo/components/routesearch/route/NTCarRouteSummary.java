/*
 * Gson model of one car route's summary, extending the shared route summary with the car search
 * conditions and toll details read from the response keys. The constructor sets the transport code
 * to 1 after the shared fields are filled. getIdentifier bundles the inherited priority and index
 * with this class's four conditions into a CarSearchIdentifier, whose equals and hashCode compare
 * all six values, so summaries found under the same conditions give equal identifiers. Toll
 * details nest as ChargeDetail entries, each holding EtcDetail entries of a toll type and a
 * charge.
 */
package com.sysazo.components.routesearch.route;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 自動車経路探索の情報を保持するモデルクラスです。
 */
public final class NTCarRouteSummary extends NTRouteSummary {

    /**
     * Depth and JamAvoidance start at the inherited EMPTY value instead of 0.
     */
    @SerializedName("Depth")
    private int mDepth = EMPTY;

    @SerializedName("JamAvoidance")
    private int mJamAvoidance = EMPTY;

    @SerializedName("EnableByway")
    private int mEnableByway;

    @SerializedName("CongestionAvoidance")
    private double mCongestionAvoidance;

    /**
     * Stays null when the response has no ChargeDetail key, and getChargeDetailList returns it as
     * is, unlike getEtcDetails.
     */
    @SerializedName("ChargeDetail")
    private List<ChargeDetail> mChargeDetailList;

    /**
     * 自動車経路の探索条件（優先度・インデックス・探索深度・渋滞回避）を保持します。
     */
    public static final class CarSearchIdentifier extends NTRouteSummary.RouteSearchIdentifier {

        @SerializedName("Depth")
        private final int mDepth;

        @SerializedName("JamAvoidance")
        private final int mJamAvoidance;

        @SerializedName("EnableByway")
        private final int mEnableByway;

        /** 渋滞回避の度合い（0.0〜1.0） */
        @SerializedName("CongestionAvoidance")
        private final double mCongestionAvoidance;

        public CarSearchIdentifier(int priority, int index, int depth, int jamAvoidance,
                int enableByway, double congestionAvoidance) {
            super(priority, index);
            mDepth = depth;
            mJamAvoidance = jamAvoidance;
            mEnableByway = enableByway;
            mCongestionAvoidance = congestionAvoidance;
        }

        /**
         * Equal only to another CarSearchIdentifier; a plain RouteSearchIdentifier with the same
         * priority and index is never equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CarSearchIdentifier)) {
                return false;
            }
            CarSearchIdentifier other = (CarSearchIdentifier) obj;
            // Double.compare is used instead of ==, so two NaN values count as equal while 0.0 and
            // -0.0 do not.
            return mPriority == other.mPriority && mIndex == other.mIndex
                    && mDepth == other.mDepth && mJamAvoidance == other.mJamAvoidance
                    && mEnableByway == other.mEnableByway
                    && Double.compare(mCongestionAvoidance, other.mCongestionAvoidance) == 0;
        }

        /**
         * Mixes the same six fields that equals compares, and Double.hashCode agrees with
         * Double.compare, so equal identifiers always share a hash.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + mPriority;
            result = 31 * result + mIndex;
            result = 31 * result + mDepth;
            result = 31 * result + mJamAvoidance;
            result = 31 * result + mEnableByway;
            result = 31 * result + Double.hashCode(mCongestionAvoidance);
            return result;
        }

        public int getDepth() {
            return mDepth;
        }

        public int getJamAvoidance() {
            return mJamAvoidance;
        }

        public int getEnableByway() {
            return mEnableByway;
        }

        public double getCongestionAvoidance() {
            return mCongestionAvoidance;
        }
    }

    /**
     * 料金区間ごとの料金明細です。
     */
    public static final class ChargeDetail {

        @SerializedName("EtcDetail")
        private List<EtcDetail> mEtcDetails;

        public List<EtcDetail> getEtcDetails() {
            // Gives a fresh empty list when the key was absent, so callers can loop without a null
            // check; adding to that list changes nothing here.
            return mEtcDetails != null ? mEtcDetails : new ArrayList<EtcDetail>();
        }
    }

    /**
     * 料金種別ごとの料金です。
     */
    public static final class EtcDetail {

        @SerializedName("TollType")
        private String mTollType;

        @SerializedName("Charge")
        private int mCharge;

        public String getTollType() {
            return mTollType;
        }

        public int getCharge() {
            return mCharge;
        }
    }

    /**
     * The transport code is set after the super constructor, so it replaces any value that
     * constructor put there.
     */
    public NTCarRouteSummary(NTRouteSummary.CreateFrom creator) {
        super(creator);
        this.mTransport = 1;
    }

    public List<ChargeDetail> getChargeDetailList() {
        return mChargeDetailList;
    }

    /**
     * Builds a new identifier on each call, so compare results with equals, not ==.
     */
    @Override
    public CarSearchIdentifier getIdentifier() {
        return new CarSearchIdentifier(mPriority, mIndex, mDepth, mJamAvoidance, mEnableByway,
                mCongestionAvoidance);
    }
}
