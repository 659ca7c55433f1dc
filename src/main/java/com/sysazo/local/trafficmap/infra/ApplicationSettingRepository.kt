/*
 * Stores user settings and app-progress flags through SharedPrefs in two groups: PREF_KEY_CONFIG
 * for settings and PREF_KEY_APP_INFO for counters and one-time prompts. Each getter supplies its
 * own default for an unsaved key. Several "should show" flags are stored inverted: the save method
 * takes "was shown" and writes its negation, so the getter returns true until the first save with
 * true. The voice and proximity getters fall back to the eyes-free setting until their own key is
 * saved. clear wipes the config group but carries the limited MAC address across the reset.
 */
package com.sysazo.local.trafficmap.infra

import app.model.PanelPreferences
import app.ui2.SharedPrefs
import io.reactivex.rxjava3.core.Observable

/**
 * [アプリの設定状態の保存]を管理するRepository
 */
class ApplicationSettingRepository(
    private val applicationSettingPref: PanelPreferences
) {

    /**
     * For ints, SharedPrefs takes the default or value first and then context, group and key.
     * Boolean and string calls put the context first. This returns DEFAULT_SCREEN_ORIENTATION_KEY
     * until a value is saved.
     */
    fun getScreenOrientationKey(): Int =
        SharedPrefs.getPrefInt(
            PanelPreferences.DEFAULT_SCREEN_ORIENTATION_KEY,
            applicationSettingPref.context,
            PREF_KEY_CONFIG,
            PREF_KEY_SCREEN_ORIENTATION
        )


    fun saveScreenOrientationKey(key: Int) {
        SharedPrefs.putPrefInt(key, applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_SCREEN_ORIENTATION)
    }

    /**
     * This returns 0 until a count is saved. There is no increment here, so a caller must read,
     * add and then save.
     */
    fun getFareSearchCount(): Int {
        return SharedPrefs.getPrefInt(0, applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_FARE_SEARCH_COUNT)
    }

    /**
     * 乗換検索完了回数
     */
    fun saveFareSearchCount(count: Int) {
        // The count is overwritten with the value passed in, not added to the stored one.
        SharedPrefs.putPrefInt(count, applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_FARE_SEARCH_COUNT)
    }

    fun shouldShowFareSearchReview(): Boolean {
        // The default is true, so the review counts as due until saveFareSearchReviewShowed(true)
        // stores false.
        return SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_FARE_SEARCH_REVIEW, true)
    }

    fun saveFareSearchReviewShowed(showed: Boolean) {
        // The stored flag is the negation of the argument. For example, showed = true writes
        // false, and shouldShowFareSearchReview then returns false.
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_FARE_SEARCH_REVIEW, showed.not())
    }

    fun shouldShowTrafficMapIconTutorial(): Boolean {
        return SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_TRAFFIC_MAP_ICON_TUTORIAL, true)
    }

    fun saveShowedTrafficMapIconTutorial(isShowed: Boolean) {
        // The flag is stored inverted, like the fare-search review: isShowed = true makes
        // shouldShowTrafficMapIconTutorial return false.
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_TRAFFIC_MAP_ICON_TUTORIAL, isShowed.not())
    }

    fun saveShouldShowInAppReview(shouldShow: Boolean) {
        // Unlike the inverted flags, this value is stored as given. Its getter defaults to false,
        // so the review stays off until it is enabled here.
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_IN_APP_REVIEW, shouldShow)
    }

    fun shouldShowInAppReview(): Boolean {
        return SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_IN_APP_REVIEW, false)
    }

    fun shouldShowTrafficMapIconLegendIntroduction(): Boolean {
        return SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_TRAFFIC_MAP_LEGEND_INTRODUCTION, true)
    }

    fun saveShowedTrafficMapLegendIntroduction(isShowed: Boolean) {
        // The flag is stored inverted: isShowed = true writes false to the key read by
        // shouldShowTrafficMapIconLegendIntroduction.
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOULD_SHOW_TRAFFIC_MAP_LEGEND_INTRODUCTION, isShowed.not())
    }

    /**
     * 起動回数を保存
     */
    fun saveBootCount(count: Int) {
        // The stored count is replaced; getBootCount and isFirstBoot read it back.
        SharedPrefs.putPrefInt(count, applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_BOOT_COUNT)
    }

    /**
     * This is true while the saved count is 0 (never saved, from getBootCount's default) or 1. For
     * example, a saved count of 2 gives false.
     */
    fun isFirstBoot(): Boolean = getBootCount() <= 1

    /**
     * たたみ方
     */
    fun getOpenedPanelId(): List<String> =
        applicationSettingPref.openedPanelIds

    fun getAppLicensePermissionVer(): String =
        SharedPrefs.getPrefString(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_APP_LICENSE_PERMISSION_VER, "")

    fun saveAppLicensePermissionVer(appliVer: String) {
        SharedPrefs.putPrefString(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_APP_LICENSE_PERMISSION_VER, appliVer)
    }

    /**
     * Viewの自動消灯の解除
     */
    fun isInvalidDeviceSleep(): Boolean =
        SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_INVALID_DEVICE_SLEEP, true)

    /**
     * The getter defaults to true, so this stays on until false is saved here.
     */
    fun saveInvalidDeviceSleep(enable: Boolean) {
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_INVALID_DEVICE_SLEEP, enable)
    }

    /**
     * This returns false until setAppealCarRegisterDone stores true.
     */
    fun isAppealCarRegisterDone(): Boolean =
        SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_CAR_REGISTER_DIALOG_DONE, false)

    fun setAppealCarRegisterDone(done: Boolean) = SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_CAR_REGISTER_DIALOG_DONE, done)

    fun isPosLogRequestShowed(): Boolean =
        SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_POSLOG_REQUEST_SHOWED, false)

    fun savePosLogRequestShowed(showed: Boolean) = SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_POSLOG_REQUEST_SHOWED, showed)

    /**
     * Proximity Sensorの利用可否
     */
    fun isVoiceControlProximitySensor(): Boolean = applicationSettingPref.context.run {
        // The eyes-free setting is read first and used as the default for the proximity key. If
        // eyes-free is true and the proximity key was never saved, the result is true. Once the
        // proximity key is saved, that saved value wins.
        val eyesFree = SharedPrefs.getPrefBoolean(this, PREF_KEY_CONFIG, PREF_KEY_EYES_FREE, false)
        SharedPrefs.getPrefBoolean(this, PREF_KEY_CONFIG, PREF_KEY_PROXIMITY_SENSOR, eyesFree)
    }

    fun saveVoiceControlProximitySensor(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_PROXIMITY_SENSOR, enabled)
    }

    /**
     * リモートコントロールの利用可否
     */
    fun saveRemoteControl(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_REMOTE_CONTROL_USE, enabled)
    }

    fun isRemoteControl(): Boolean {
        // This defaults to false and has no fallback to the eyes-free setting, unlike the voice
        // and proximity getters.
        return SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_REMOTE_CONTROL_USE, false)
    }

    /**
     * 音声コントロールの利用可否
     */
    fun isVoiceControlVoiceStand(): Boolean = applicationSettingPref.context.run {
        // This uses the same fallback as isVoiceControlProximitySensor: the voice-stand key
        // defaults to the current eyes-free value until the voice-stand key is saved.
        val eyesFree = SharedPrefs.getPrefBoolean(this, PREF_KEY_CONFIG, PREF_KEY_EYES_FREE, false)
        SharedPrefs.getPrefBoolean(this, PREF_KEY_CONFIG, PREF_KEY_VOICECONTROL_USE, eyesFree)
    }

    fun saveVoiceControlVoiceStand(enabled: Boolean) {
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_VOICECONTROL_USE, enabled)
    }

    /**
     * 各デバイス内の起動回数を取得する
     */
    fun getBootCount(): Int {
        // This returns 0 until saveBootCount is first called.
        return SharedPrefs.getPrefInt(0, applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_BOOT_COUNT)
    }

    fun saveVoiceControl(enabled: Boolean) {
        // This writes the eyes-free key, which is also the fallback for isVoiceControlVoiceStand
        // and isVoiceControlProximitySensor while their own keys are unsaved.
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_EYES_FREE, enabled)
    }

    fun isVoiceControl(): Boolean {
        return SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_EYES_FREE, false)
    }

    /**
     * エコモードの設定値の取得
     */
    fun isEcoMode(): Boolean = SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_ECO_MODE, false)
    fun saveEcoMode(enabled: Boolean) = SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_ECO_MODE, enabled)

    fun isCheckUseSatellite(): Boolean =
        SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_USE_SATELLITE, false)

    fun checkUseSatellite(check: Boolean) {
        // The satellite choice is stored as given, and isCheckUseSatellite defaults to false.
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_USE_SATELLITE, check)
    }

    fun saveShowedIcTransitFunctionReview(isShowed: Boolean) =
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOWED_IC_TRANSIT_TIME_REVIEW, isShowed)

    fun isShowedIcTransitFunctionReview(): Boolean = SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_APP_INFO, PREF_KEY_SHOWED_IC_TRANSIT_TIME_REVIEW, false)

    fun saveNotificationSetting(enable: Boolean) {
        SharedPrefs.putPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_NOTICE_NOTIFICATION, enable)
    }

    /**
     * This defaults to true, so notifications count as enabled until false is saved.
     */
    fun isNotificationSetting(): Boolean = SharedPrefs.getPrefBoolean(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_NOTICE_NOTIFICATION, true)

    fun getShowedAppOpenAdLastTime(): Long =
        SharedPrefs.getPrefLong(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_APP_OPEN_AD_LAST_TIME, 0)

    fun saveShowedAppOpenAdLastTime(time: Long) {
        SharedPrefs.putPrefLong(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_APP_OPEN_AD_LAST_TIME, time)

    }

    /**
     * This defaults to true. Callers pass the visibility itself, so no inversion happens here.
     */
    fun isWalkRouteSearchParkingTutorialVisible(): Boolean = SharedPrefs.getPrefBoolean(
        applicationSettingPref.context,
        PREF_KEY_APP_INFO,
        PREF_KEY_WALK_ROUTE_SEARCH_PARKING_TUTORIAL_VISIBLE, true
    )

    fun saveWalkRouteSearchParkingTutorialVisible(isVisible: Boolean) {
        SharedPrefs.putPrefBoolean(
            applicationSettingPref.context,
            PREF_KEY_APP_INFO,
            PREF_KEY_WALK_ROUTE_SEARCH_PARKING_TUTORIAL_VISIBLE, isVisible
        )
    }

    /**
     * This defaults to true, and saveWalkRouteSelectParkingGuideVisible stores the visibility as
     * given.
     */
    fun isWalkRouteSelectParkingGuideVisible(): Boolean = SharedPrefs.getPrefBoolean(
        applicationSettingPref.context,
        PREF_KEY_APP_INFO,
        PREF_KEY_WALK_ROUTE_SELECT_PARKING_GUIDE_VISIBLE, true
    )

    fun saveWalkRouteSelectParkingGuideVisible(isVisible: Boolean) {
        SharedPrefs.putPrefBoolean(
            applicationSettingPref.context,
            PREF_KEY_APP_INFO,
            PREF_KEY_WALK_ROUTE_SELECT_PARKING_GUIDE_VISIBLE, isVisible
        )
    }

    /**
     * The wipe and rewrite run at call time, before any subscription. The returned Observable only
     * emits a single Unit, and subscribing to it does not repeat the reset.
     */
    fun clear(): Observable<Unit> {
        // The limited MAC address survives the reset
        val disableRestorePreference = SharedPrefs.getPrefString(applicationSettingPref.context, PREF_KEY_CONFIG, PREF_KEY_LIMIT_MAC_ADDRESS, "")

        // This removes every key in the config group, including those of DataSettingRepository,
        // which uses the same group name. The app info group, with boot count and prompt flags, is
        // left untouched.
        SharedPrefs.clearPrefs(applicationSettingPref.context, PREF_KEY_CONFIG)
        SharedPrefs.clearPrefs(applicationSettingPref.context, PREF_KEY_CONFIG)

        // The value read before the wipe is written back, so the limited MAC address is the only
        // config value that survives. If it was absent, the default read above is written.
        SharedPrefs.putPrefString(
            applicationSettingPref.context,
            PREF_KEY_CONFIG,
            PREF_KEY_LIMIT_MAC_ADDRESS, disableRestorePreference
        )

        return Observable.just(Unit)
    }

    companion object {
        /**
         * DataSettingRepository uses the same group name, so both classes read and clear the same
         * config values.
         */
        private const val PREF_KEY_CONFIG = "config_v7"
        /**
         * This group is not cleared by clear, so counters and prompt flags outlast a settings
         * reset.
         */
        private const val PREF_KEY_APP_INFO = "app_info"

        private const val PREF_KEY_FARE_SEARCH_COUNT = "pref_key_fare_search_count"
        private const val PREF_KEY_SHOULD_SHOW_FARE_SEARCH_REVIEW = "pref_key_should_show_fare_search_review"

        private const val PREF_BOOT_COUNT = "appli_boot_count"

        private const val PREF_KEY_APP_LICENSE_PERMISSION_VER = "PREF_KEY_APP_LICENSE_PERMISSION_VER"

        private const val PREF_KEY_INVALID_DEVICE_SLEEP = "pref_key_invalid_device_sleep"

        /**
         * Within this class, this key is only read and rewritten inside clear.
         */
        private const val PREF_KEY_LIMIT_MAC_ADDRESS = "pref_key_limit_mac_address"

        private const val PREF_KEY_ECO_MODE = "pref_key_eco_mode"

        private const val PREF_KEY_USE_SATELLITE = "pref_key_use_satellite"

        private const val PREF_KEY_SHOWED_IC_TRANSIT_TIME_REVIEW = "pref_key_showed_ic_transit_time_review"

        private const val PREF_KEY_NOTICE_NOTIFICATION = "pref_key_notice_notification"

        private const val PREF_KEY_SCREEN_ORIENTATION = "pref_key_screen_orientation_key"

        private const val PREF_KEY_SHOULD_SHOW_IN_APP_REVIEW = "pref_key_should_show_in_app_review"

        private const val PREF_KEY_CAR_REGISTER_DIALOG_DONE = "pref_key_car_register_dialog_done"

        private const val PREF_KEY_POSLOG_REQUEST_SHOWED = "pref_key_pos_log_request_showed"

        private const val PREF_KEY_APP_OPEN_AD_LAST_TIME = "app_open_ad_last_time"

        private const val PREF_KEY_SHOULD_SHOW_TRAFFIC_MAP_ICON_TUTORIAL = "pref_key_should_show_traffic_map_icon_tutorial"
        private const val PREF_KEY_SHOULD_SHOW_TRAFFIC_MAP_LEGEND_INTRODUCTION = "pref_key_should_show_traffic_map_legend_introduction"

        /**
         * This key is read by isVoiceControl and serves as the fallback default for the
         * voice-stand and proximity-sensor keys.
         */
        private const val PREF_KEY_EYES_FREE = "pref_key_eyes_free"
        private const val PREF_KEY_PROXIMITY_SENSOR = "pref_key_proximity_sensor"
        private const val PREF_KEY_REMOTE_CONTROL_USE = "pref_key_remote_control_use"
        private const val PREF_KEY_VOICECONTROL_USE = "pref_key_voice_control_use"

        private const val PREF_KEY_WALK_ROUTE_SEARCH_PARKING_TUTORIAL_VISIBLE = "pref_key_walk_route_search_parking_tutorial_visible"
        private const val PREF_KEY_WALK_ROUTE_SELECT_PARKING_GUIDE_VISIBLE = "pref_key_walk_route_select_parking_guide_visible"
    }
}
