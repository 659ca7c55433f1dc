package com.sysazo.local.trafficmap.data.inappmessaging

/**
 * アプリ内メッセージイベントの種類
 */
enum class TrafficMapInAppMessagingType(val eventName: String) {
    /**
     * 運賃検索結果の広告非表示イベント
     */
    FARE_SEARCH_RESULT_AD_HIDDEN_EVENT("fare_search_result_ad")
}
