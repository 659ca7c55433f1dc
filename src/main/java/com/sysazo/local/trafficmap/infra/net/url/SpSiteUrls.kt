/*
 * Builds site page URLs from the site base, an entry path, an optional extra path segment and
 * query parameters. Defaults come from the entry, extras from the caller.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.net.Uri

/**
 * SPサイトのURLを定義する
 */
enum class SpSiteUrls(private val path: String, private val defaultParams: Map<String, String>? = null) {
    TRADE_MARK("static/html/trademark/index.html"),;

    fun createUrl(
        spSiteBaseUrl: String,
        additionalPath: String? = null,
        params: Map<String, String>? = null
    ): String {
        return Uri.decode(
            Uri.Builder()
                .path(spSiteBaseUrl + path)
                .apply {
                    // appendPath inserts a slash before the segment, so TRADE_MARK with "x" gives
                    // "…/index.html/x".
                    additionalPath?.let { appendPath(it) }
                    // Per-entry default params come before caller params, so a repeated key
                    // appears twice with the default first; TRADE_MARK has none.
                    defaultParams?.forEach {
                        appendQueryParameter(it.key, it.value)
                    }
                    params?.forEach {
                        appendQueryParameter(it.key, it.value)
                    }
                }
                .toString()
        ).toString()
    }
}
