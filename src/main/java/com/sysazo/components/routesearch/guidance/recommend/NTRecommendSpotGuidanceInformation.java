/*
 * Holds a parsed recommended-spot response: an array of spot items and the search point they were
 * found around. Gson fills the public fields by their SerializedName keys. When
 * NTRecommendSpotGuidanceRequest parses a response, Location comes from its LocationDeserializer,
 * not from these field names. The toString methods join every field into one string for debugging.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

/**
 * おすすめスポットガイダンスの情報を保持するクラスです。<br>
 */
public class NTRecommendSpotGuidanceInformation {

    /**
     * おすすめスポットの一覧
     */
    @SerializedName("items")
    public Item[] items;

    /**
     * おすすめスポットの検索点の情報
     */
    @SerializedName("info")
    public Location location;

    /**
     * One entry of the "items" array; absent string keys stay null and an absent "distance" leaves
     * 0.0.
     */
    public static final class Item {
        /**
         * おすすめスポットのスポットコード
         */
        @SerializedName("code")
        public String spotCode;

        /**
         * おすすめスポットのスポット名
         */
        @SerializedName("name")
        public String spotName;

        /**
         * おすすめスポットの読み仮名
         */
        @SerializedName("ruby")
        public String spotRuby;

        /**
         * おすすめスポットに紐づいているフレーズ
         */
        @SerializedName("phrase_text")
        public String phraseText;

        /**
         * おすすめスポットのカテゴリ別フレーズ
         */
        @SerializedName("category_phrase_text")
        public String categoryPhraseText;

        /**
         * おすすめスポットの全体フレーズ
         */
        @SerializedName("all_spot_phrase_text")
        public String allSpotPhraseText;

        /**
         * 検索点からの距離
         */
        @SerializedName("distance")
        public double distanceFromSearchPoint;

        @Override
        public String toString() {
            // Fields are appended with no separator, e.g. "Item [spotCode='A'spotName='B'..." up
            // to " ]".
            StringBuilder builder = new StringBuilder();
            builder.append("Item [");
            builder.append("spotCode='").append(spotCode).append("'");
            builder.append("spotName='").append(spotName).append("'");
            builder.append("spotRuby='").append(spotRuby).append("'");
            builder.append("phraseText='").append(phraseText).append("'");
            builder.append("categoryPhraseText='").append(categoryPhraseText).append("'");
            builder.append("allSpotPhraseText='").append(allSpotPhraseText).append("'");
            builder.append("distanceFromSearchPoint='").append(distanceFromSearchPoint).append("'");
            builder.append(" ]");
            return builder.toString();
        }
    }

    /**
     * おすすめスポットの一覧と検索点の情報を文字列にして返す.
     *
     * @return 文字列表現
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NTRecommendSpotGuidanceInformation [");
        // Arrays.toString prints "null" for a null array and otherwise calls each Item's toString.
        builder.append("items='").append(Arrays.toString(items)).append("'");
        // A null location is printed as "null" by StringBuilder.append.
        builder.append("location='").append(location).append("'");
        builder.append(" ]");
        return builder.toString();
    }

    /**
     * Whole-number coordinates; LocationDeserializer reads them from a "lat,lon" string with
     * Integer.parseInt, so a value such as "35.6" cannot be stored.
     */
    public static final class Location {
        /**
         * 検索基準点の緯度
         */
        @SerializedName("latitude")
        public int latitude;

        /**
         * 検索基準点の経度
         */
        @SerializedName("longitude")
        public int longitude;

        /**
         * 測地系
         */
        @SerializedName("datum")
        public String datum;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Location [");
            builder.append("latitude='").append(latitude).append("'");
            builder.append("longitude='").append(longitude).append("'");
            builder.append("datum='").append(datum).append("'");
            builder.append(" ]");
            return builder.toString();
        }
    }
}
