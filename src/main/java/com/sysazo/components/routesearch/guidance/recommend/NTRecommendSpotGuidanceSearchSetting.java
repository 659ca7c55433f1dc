/*
 * Search settings of recommended spot guidance; with no fields, construction and copy leave the
 * instance unchanged.
 */
package com.sysazo.components.routesearch.guidance.recommend;

/**
 * おすすめスポットガイダンスの検索設定です。
 */
public class NTRecommendSpotGuidanceSearchSetting {

    public NTRecommendSpotGuidanceSearchSetting() {
    }

    /** source の値をこのインスタンスへ写します（呼び出し側が読む値はまだありません）。 */
    public void copy(NTRecommendSpotGuidanceSearchSetting source) {
    }
}
