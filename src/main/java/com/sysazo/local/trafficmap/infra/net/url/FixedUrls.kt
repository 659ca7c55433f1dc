/*
 * Builds fixed page URLs by appending a known path to a given base URL, the same way ContentsUrls
 * does.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.net.Uri

enum class FixedUrls(val path: String) {
    NEWS("info/news"),
    ;

    fun createUrl(contentsUrl: String): String {
        return Uri.decode(
            Uri.Builder()
                .path(contentsUrl + path)
                .toString()
        ).toString()
    }
}
