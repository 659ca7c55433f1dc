/*
 * Names web content pages by a path relative to a caller-supplied base URL, and joins the two into
 * a full URL.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.net.Uri

enum class ContentsUrls(val path: String) {
    OPINION("user/opinionbox"),
    TRAFFIC_CALENDAR("webview/traffic/calendar"),
    DAILY_TOP("webview/daily/top"),
    TERMS("redirect?id=terms"),
    SERVICE("redirect?id=service"),
    TOKUTEISHOU("redirect?id=transaction"),
    PRIVACY_POLICY("redirect?id=privacypolicy");

    fun createUrl(contentsUrl: String): String {
        return Uri.decode(
            Uri.Builder()
                .path(contentsUrl + path)
                .toString()
        ).toString()
    }
}
