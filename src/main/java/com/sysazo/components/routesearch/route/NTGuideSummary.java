/*
 * Gson model of the route's "Guide" summary, of which only the reroute part is read. Reroute nests
 * the difference from the previous route, the reason for the change and the voice phrases. Each
 * nested object is null when its key is missing from the response.
 */
package com.sysazo.components.routesearch.route;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;

import java.util.List;

/**
 * 経路要約情報（"Guide"）です。リルート時は前回経路との差分と変更理由を保持します。
 */
public class NTGuideSummary {

    /**
     * Null when the response carries no Reroute key.
     */
    @SerializedName("Reroute")
    private Reroute mReroute;

    public Reroute getReroute() {
        return mReroute;
    }

    /**
     * リルート情報です。
     */
    public static class Reroute {

        @SerializedName("Difference")
        private Difference mDifference;

        @SerializedName("ChangeReason")
        private ChangeReason mChangeReason;

        public Difference getDifference() {
            return mDifference;
        }

        public ChangeReason getChangeReason() {
            return mChangeReason;
        }

        @SerializedName("Voice")
        private Voice mVoice;

        public Voice getVoice() {
            return mVoice;
        }
    }

    /**
     * リルートを知らせる音声です。
     */
    public static class Voice {

        /**
         * May be null; no empty list is put in its place.
         */
        @SerializedName("PhraseData")
        private List<NTTtsPhraseData> mPhraseDataList;

        public List<NTTtsPhraseData> getPhraseDataList() {
            return mPhraseDataList;
        }
    }

    /**
     * 前回経路との距離・時間・料金の差分です。
     */
    public static class Difference {

        /**
         * The three differences are plain ints and read as 0 when their keys are absent, so a
         * missing value cannot be told apart from no change.
         */
        @SerializedName("Distance")
        private int mDistance;

        @SerializedName("Time")
        private int mTime;

        @SerializedName("Tolls")
        private int mTolls;

        public int getDistance() {
            return mDistance;
        }

        public int getTime() {
            return mTime;
        }

        public int getTolls() {
            return mTolls;
        }
    }

    /**
     * 経路変更の理由と要因です。
     */
    public static class ChangeReason {

        /**
         * Reason and factor are kept as the raw strings from the response, unchecked.
         */
        @SerializedName("Reason")
        private String mReason;

        @SerializedName("Factor")
        private String mFactor;

        public String getReason() {
            return mReason;
        }

        public String getFactor() {
            return mFactor;
        }
    }
}
