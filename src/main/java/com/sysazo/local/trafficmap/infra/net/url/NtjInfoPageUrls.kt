/*
 * Builds info page URLs that share one path and differ only by the infoType query value, which is
 * always added first.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.net.Uri

/**
 * info/ntj 配下の情報ページURLを定義するためのクラス
 *
 * クエリ文字列にinfoTypeを持つので作りは若干特殊
 */
enum class NtjInfoPageUrls(val infoType: String) {
    NEWS("news");

    fun createUrl(
        baseUrl: String,
        params: Map<String, String>? = null
    ): String {
        return Uri.decode(
            Uri.Builder()
                .path(baseUrl + INFO_PAGE)
                .appendQueryParameter(INFO_TYPE_KEY, infoType)
                .apply {
                    // Extra params follow infoType in map iteration order; a map key of infoType
                    // adds a second value rather than replacing it.
                    params?.forEach {
                        appendQueryParameter(it.key, it.value)
                    }
                }
                .toString()
        ).toString()
    }

    companion object {
        private const val INFO_PAGE = "info/ntj"

        const val INFO_TYPE_KEY = "infoType"
    }
}
