/*
 * Setting constants of recommended spot guidance; the private constructor blocks instances, so
 * only nested SortOrder is used.
 */
package com.sysazo.components.routesearch.guidance.recommend;

/**
 * おすすめスポットガイダンスの設定値の定義です。
 */
public final class NTRecommendSpotGuidanceSettingDefine {

    private NTRecommendSpotGuidanceSettingDefine() {
    }

    /** 検索結果の並び順（"sort-order"） */
    public enum SortOrder {
        /** 距離順 */
        DISTANCE,
        /** タグ順 */
        TAG
    }
}
