package com.sysazo.local.trafficmap.infra.net

import android.content.Context
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.net.Header

/** What every request header carries from the start: the app's version. */
data class RequestHeaderInitializeData(val appVersion: String)

/**
 * The headers of the app's requests: its version and the authentication headers that
 * [RequestHeaderManager] saved from earlier responses.
 */
class RequestHeader(manager: RequestHeaderManager, private val data: RequestHeaderInitializeData) {
    private val savedKeys = listOf(
        Header.USER_AUTH_TOKEN, Header.USER_TOKEN_EXPIRES, Header.USER_TOKEN_JTI, Header.USER_SID, Header.USER_NID,
        Header.USER_PAYMENT_TYPE, Header.USER_SERVISE_TYPE, Header.USER_COURSE_TYPE, Header.ENCRYPT_UNIQUEID
    )

    fun contentsRequestHeader(context: Context): Map<String, String> =
        mapOf(Header.APP_VERSION to data.appVersion) + savedKeys.mapNotNull { key ->
            SharedPrefs.getPrefString(context, "pref_key_auth", key, "").takeIf { it.isNotEmpty() }?.let { key to it }
        }

    fun mapRequestHeader(context: Context): Map<String, String> = contentsRequestHeader(context)

    fun libraRequestHeader(context: Context): Map<String, String> = contentsRequestHeader(context)
}
