/*
 * Lists the device tag strings the app recognizes and resolves an incoming tag string to its
 * entry.
 */
package com.sysazo.local.trafficmap.data.deviceaction

/**
 * デバイスタグの定義情報
 */
enum class DeviceTag(val tag: String) {

    /** 新規WebView */
    NEW_WEB_VIEW("newwebview"),

    /** トップに戻る */
    BACK_TO_TOP("backToTop"),

    /** バックトップ */
    BACK_TOP("backTop"),

    /** TOP画面でアカウントリフレッシュする */
    TOP_WITH_ACCOUNT_REFRESH("top_with_account_refresh"),

    /** ユーザーステータスチェック */
    USER_STATUS_CHECK("userstatuscheck"),

    /** ブラウザ起動 */
    OPEN_BROWSER("openbrowser"),

    /** ネイティブコンテンツ起動 */
    NATIVE_CONTENTS("nativecontents"),

    /** 課金系 */
    BILLING("billing"),

    /** アプリ再起動 */
    RESTART_APP("restartapp"),

    /** バック画面 */
    BACK_SCREEN("backscreen"),

    /** オープニングパネルを閉じる */
    CLOSE_OPENING_PANEL("closeopeningpanel");

    /**
     * The match is exact and case-sensitive, so "backToTop" and "backTop" resolve to different
     * entries; a null or unlisted tag gives null.
     */
    companion object {

        /** タグから種類を取得する */
        infix fun findByTag(tag: String?) = values().firstOrNull { it.tag == tag }
    }
}
