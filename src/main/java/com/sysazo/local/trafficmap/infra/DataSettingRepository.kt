/*
 * Stores two location-related data settings in the config_v7 preference group through SharedPrefs,
 * each with its own default when unsaved. clear wipes that whole group and returns an Observable
 * of a single Unit. The group name matches ApplicationSettingRepository's config group, so both
 * classes share and clear the same stored values.
 */
package com.sysazo.local.trafficmap.infra

import app.model.PrefsConfig
import app.ui2.SharedPrefs
import io.reactivex.rxjava3.core.Observable

/**
 * [ナビのデータ保存・取得追加など]を管理するRepository
 */
class DataSettingRepository(
    private val dataSettingPref: PrefsConfig
) {

    /**
     *  位置情報について
     */
    fun saveLocationInformationEnabled(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(dataSettingPref.context, PREF_KEY, PREF_LOCATION_INFORMATION_ENABLED, enabled)
    }

    fun isLocationInformationEnabled(): Boolean =
        SharedPrefs.getPrefBoolean(dataSettingPref.context, PREF_KEY, PREF_LOCATION_INFORMATION_ENABLED, true)

    fun saveSweptReservedEnabled(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(dataSettingPref.context, PREF_KEY, PREF_SWEPT_RESERVED_ENABLED, enabled)
    }

    fun isSweptReservedEnabled(): Boolean =
        SharedPrefs.getPrefBoolean(dataSettingPref.context, PREF_KEY, PREF_SWEPT_RESERVED_ENABLED, false)

    fun clear(): Observable<Unit> {
        // This clears the entire group, including ApplicationSettingRepository's config settings
        // and its limited MAC address, which are not restored here. The clear happens at call
        // time, not on subscription.
        SharedPrefs.clearPrefs(dataSettingPref.context, PREF_KEY)
        return Observable.just(Unit)
    }

    companion object {
        private const val PREF_KEY = "config_v7"

        private const val PREF_LOCATION_INFORMATION_ENABLED = "navi_jaltator"

        private const val PREF_SWEPT_RESERVED_ENABLED = "swept_reserved"
    }

}
