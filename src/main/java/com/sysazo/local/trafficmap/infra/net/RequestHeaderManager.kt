/*
 * Copies selected response-header values into shared preferences, and broadcasts when the stored
 * course type moves into or out of PRO. saveResponseHeaders ignores responses not from baseUrl. It
 * then stores a forced-update version, the auth header set and a GPS sequence. Last, it compares
 * authenticationPref's course type as read before those writes with the value read after them.
 */
package com.sysazo.local.trafficmap.infra.net

import android.content.Context
import android.content.Intent

import callback.MemberStatus

import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.net.Header

import java.util.Locale

import okhttp3.Headers

import app.model.PanelPreferences
import app.model.AuthPreferences
import app.model.TrafficSettings

import app.ui2.SharedPrefs

class RequestHeaderManager(context: Context, private val baseUrl: String) {
    private val authenticationPref: AuthPreferences = AuthPreferences(context)

    private fun saveHeader(context: Context, headerKey: String, headers: Headers) {
        AuthPreferences(context)
        // An absent header is skipped, so nothing is written for it and any value stored earlier
        // stays.
        val header = headers[headerKey] ?: return
        SharedPrefs.putPrefString(context, "pref_key_auth", headerKey, header)
    }

    private fun sendMemberChangedBroadcast(context: Context,info: MemberStatus) {
        val intent = Intent("com.android.member.MEMBER_STATUS_CHANGED")
        intent.putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", info.value)
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    fun saveResponseHeaders(context: Context, url: String, headers: Headers) {
        // This is a substring match, so any URL that contains baseUrl passes, including one with
        // more path or query after it.
        if (url.contains(baseUrl).not()) return

        headers.names().forEach { name ->
            when (name.lowercase(Locale.getDefault())) {
                "x-up-forced-update-version" -> {
                    headers[name]?.let { version ->
                        PanelPreferences(context)
                        SharedPrefs.putPrefString(context, "app_info", "PREF_KEY_FORCE_UPDATE_VER", version)
                    }
                }
            }
        }

        // This is read before any header is stored, so it can be compared with afterCourseType
        // once the writes below have run.
        val courseType = CourseType.find(authenticationPref.courseTypeKey)

        // Every required name must be present, or none of the nine is stored; saveHeader still
        // skips any of the nine that is missing.
        if (headers.names().containsAll(Header.REQUIRED_AUTH_KEY_LIST)) {
            saveHeader(context, "x-ntj-user-auth-token", headers)
            saveHeader(context, "x-ntj-user-token-expires", headers)
            saveHeader(context, "x-ntj-user-course-type", headers)
            saveHeader(context, "x-ntj-user-service-type", headers)
            saveHeader(context, "x-ntj-user-token-jti", headers)
            saveHeader(context, "x-ntj-user-sid", headers)
            saveHeader(context, "x-ntj-user-nid", headers)
            saveHeader(context, "x-ntj-user-payment-type", headers)
            saveHeader(context, "x-up-encrypt-device-uniqueid", headers)
        }

        headers["x-ntj-gps-seq"]
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.let { gpsSeq ->
                TrafficSettings(context)
                SharedPrefs.putPrefString(context, "config_user_setting", "PREF_KEY_GPS_SEQ", gpsSeq)
            }

        val afterCourseType = CourseType.find(authenticationPref.courseTypeKey)
        // PRO then NO_MEMBER gives MEMBER_TO_FREE, and NO_MEMBER then PRO gives FREE_TO_MEMBER; an
        // unchanged type or any other pair gives null and no broadcast.
        val info = when {
            courseType == CourseType.PRO && (afterCourseType == CourseType.DATA_MANAGE || afterCourseType == CourseType.NO_MEMBER) -> {
                MemberStatus.MEMBER_TO_FREE
            }
            (courseType == CourseType.DATA_MANAGE || courseType == CourseType.NO_MEMBER) && afterCourseType == CourseType.PRO -> {
                MemberStatus.FREE_TO_MEMBER
            }
            else -> {
                null
            }
        }

        info?.let {
            sendMemberChangedBroadcast(context, it)
        }
    }
}
