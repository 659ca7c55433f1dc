/*
 * Builds member account page URLs from a base URL plus optional query pairs. PARAM_FROM and
 * PARAM_CAMPAIGN supply the key names callers can pass.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.net.Uri

enum class MemberPageUrls(val path: String) {
    MEMBER_PAGE("user/account/top"),

    LOG_IN("account/manage/loginpage/webview"),

    INQUIRY("inquiry"),

    QUESTIONS_AND_CONTACTS("faq/support/top");

    fun createUrl(
        baseUrl: String,
        params: List<Pair<String, String>>? = null
    ): String {
        return Uri.decode(
            Uri.Builder()
                .path(baseUrl + path)
                .apply {
                    // Pairs are added in list order and repeated keys are all kept; a null or
                    // empty list adds no query, e.g. MEMBER_PAGE with [from to app] gives
                    // "…user/account/top?from=app".
                    params?.forEach {
                        appendQueryParameter(it.first, it.second)
                    }
                }
                .toString()
        ).toString()
    }

    companion object {
        const val PARAM_FROM = "from"

        const val PARAM_CAMPAIGN = "campaign"
    }
}
