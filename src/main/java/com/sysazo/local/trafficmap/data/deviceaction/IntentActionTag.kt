/*
 * Maps intent action paths to entries; findByPath compares exact strings, and a null or unknown
 * path gives null.
 */
package com.sysazo.local.trafficmap.data.deviceaction

/**
 * Intentのアクションのタグ定義
 *
 */
enum class IntentActionTag(val path: String) {
    FREEWORD_SEARCH("freeword/search"),
    POINT_INTENT("point/intent"),
    WEBVIEW("webview"),
    BROWSER("browser"),
    ROUTE_RESULT("route/result"),
    ROUTE_MAP("routemap"),
    BACK_TO_TOP("backToTop");

    companion object {

        /** パスから種類を取得する */
        infix fun findByPath(path: String?) = values().firstOrNull { it.path == path }
    }
}
