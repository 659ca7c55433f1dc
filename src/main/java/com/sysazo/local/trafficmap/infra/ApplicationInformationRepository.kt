/*
 * Persists app state between launches in the preference group named by PREF_KEY: the time of the
 * last route search, the unread-notice flag and the notice version. Each method calls SharedPrefs
 * with the context from the ContextHolder. Getters return a fixed default when nothing has been
 * saved. A date is stored as formatted text and parsed back with the same format.
 */
package com.sysazo.local.trafficmap.infra

import app.model.ContextHolder
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Date

/**
 * [アプリの動作状態・動作時に必要な値の保存]を管理するRepository
 */
class ApplicationInformationRepository(
    private val pref: ContextHolder
) {

    fun saveLastRouteSearchDate(date: Date) {
        // The date is written as text in the DATETIME_UNIT_SECOND_SPLIT_SLASH format, and
        // getLastRouteSearchDate parses it with that same format, so changing one format without
        // the other breaks reading saved values.
        SharedPrefs.putPrefString(pref.context, PREF_KEY, PREF_LAST_ROUTE_SEARCH_DATE, date.let {
            DateFormat.DATETIME_UNIT_SECOND_SPLIT_SLASH.toString(it)
        })
    }

    fun getLastRouteSearchDate(): Date? = SharedPrefs.getPrefString(
        pref.context,
        PREF_KEY,
        PREF_LAST_ROUTE_SEARCH_DATE,
        ""
    ).let {
        // The stored text, or the default when no search was saved, goes through toDate, and the
        // nullable result is returned as is.
        DateFormat.DATETIME_UNIT_SECOND_SPLIT_SLASH.toDate(it)
    }

    fun isUnreadNotice(): Boolean {
        // This reads the flag exactly as saveIsUnreadNotice wrote it, with no inversion, and
        // returns false until the flag is first saved.
        return SharedPrefs.getPrefBoolean(pref.context, PREF_KEY, PREF_READED_NOTICE, false)
    }

    fun saveIsUnreadNotice(isUnread: Boolean) {
        SharedPrefs.putPrefBoolean(pref.context, PREF_KEY, PREF_READED_NOTICE, isUnread)
    }

    fun saveNotificationVersion(version: String) {
        SharedPrefs.putPrefString(pref.context, PREF_KEY, PREF_KEY_NOTICE_VERSION, version)
    }

    fun getNotificationVersion(): String {
        return SharedPrefs.getPrefString(pref.context, PREF_KEY, PREF_KEY_NOTICE_VERSION, "")
    }

    companion object {
        /**
         * This is public, unlike the key constants. Its group name differs from the "app_info"
         * group used by ApplicationSettingRepository, so the two classes do not share values.
         */
        const val PREF_KEY = "app_info_v7"

        private const val PREF_LAST_ROUTE_SEARCH_DATE = "appli_last_route_search_date"

        private const val PREF_READED_NOTICE = "PREF_KEY_READED_NOTICE"
        private const val PREF_KEY_NOTICE_VERSION = "PREF_KEY_NOTICE_VERSION"
    }

}
