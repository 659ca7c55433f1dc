/*
 * Speech settings of recommended spot guidance; with no fields, construction and copy leave the
 * instance unchanged.
 */
package com.sysazo.components.routesearch.guidance.recommend;

/**
 * おすすめスポットガイダンスのガイド音声設定です。
 */
public class NTRecommendSpotGuidanceSpeechSetting {

    public NTRecommendSpotGuidanceSpeechSetting() {
    }

    /** source の値をこのインスタンスへ写します（呼び出し側が読む値はまだありません）。 */
    public void copy(NTRecommendSpotGuidanceSpeechSetting source) {
    }
}
