/*
 * Decides whether to show an app open ad, loads one, and shows it over a given activity.
 * showAppOpenAdIfAvailable first runs the shouldShowAd gate. It then either shows the cached
 * loadedAd or calls loadAd with show set, so the ad appears as soon as the load callback fires.
 * isLoading and isShowing block parallel loads and double shows. AppOpenFullScreenCallback resets
 * isShowing, records the show time that shouldShowAd reads back, and preloads the next ad, while
 * every finished load, success or failure, is announced on finishLoadEventFlow.
 */
package ads

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import app.common.RemoteConfigValues
import app.common.getFirstInstallDate
import app.common.removeAdUnitPrefix
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.model.AuthPreferences
import app.model.PanelPreferences
import app.ui2.SharedPrefs
import kotlinx.coroutines.Dispatchers

class AppOpenAdManager(
    val context: Context,
    val appSettingPref: PanelPreferences,
    val authPref: AuthPreferences
) {
    /**
     * Cached ad, replaced on each successful load and cleared on a failed one.
     */
    private var loadedAd: AppOpenAd? = null
    var isLoading = false
        private set
    /**
     * Writable from outside so AppOpenFullScreenCallback can clear it when the ad closes or fails
     * to show.
     */
    var isShowing = false

    /**
     * Epoch milliseconds of the last successful load, 0 until the first one.
     */
    private var loadTime: Long = 0

    /**
     * Created with no replay and no buffer, so an emit with no active collector is dropped rather
     * than kept for later subscribers.
     */
    private val _finishLoadEvent = MutableSharedFlow<Unit>()
    val finishLoadEventFlow = _finishLoadEvent.asSharedFlow()

    /**
     * Returns false when the install date is unknown, the user is on the pro course, or the first
     * introduction has not been shown. Otherwise all three remote config conditions must hold.
     */
    fun shouldShowAd(): Boolean {
        val nowTime = Date().time
        val installDate = getFirstInstallDate(this.context)
        if (installDate == null) return false
        val installTime: Long = installDate.time
        val nowDate = Date()

        //最後に広告を表示してからの時間
        val lastTime = nowDate.time - SharedPrefs.getPrefLong(
            appSettingPref.context,
            "config_v7",
            "app_open_ad_last_time",
            0
        )
        //秒数で出す
        val intervalSeconds: Long = 1000
        // Integer division truncates, so 1,999 ms since the last show counts as 1 second. A
        // missing stored time reads as 0, which makes the gap the whole epoch time.
        val lastTimeSeconds = lastTime / intervalSeconds

        //インストール日時から現在までの時間
        val dataTime = nowTime - installTime
        val dataTimeSeconds: Long = dataTime / intervalSeconds

        if (authPref.isProCourse) return false

        val hasShowedFirstIntro = SharedPrefs.getPrefBoolean(
            appSettingPref.context,
            "app_info",
            "pref_key_first_introduction_showed",
            false
        )

        if (!hasShowedFirstIntro) return false

        // Every comparison is strict: with an interval of 60, a gap of exactly 60 seconds still
        // returns false.
        return RemoteConfigValues.getBoolean(RemoteConfigKey.ENABLE_APP_OPEN_AD)
                && dataTimeSeconds > RemoteConfigValues.getLong(RemoteConfigKey.START_DATE_TIME_FROM_INSTALL_APP_OPEN_AD)
                && lastTimeSeconds > RemoteConfigValues.getLong(RemoteConfigKey.INTERVAL_APP_OPEN_AD)
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // For 4 hours the limit is 14,400,000 ms. While loadTime is still 0, the difference is the
        // whole epoch time, so the check fails.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private fun onFinishLoadingAd() {
        isLoading = false
        // isLoading is cleared before the emit, so a collector reacting to the event can start a
        // new load. The emit runs in its own coroutine so the SDK callback is never suspended.
        CoroutineScope(Dispatchers.IO).launch { _finishLoadEvent.emit(Unit) }
    }

    /**
     * Reached only from the load callback when show is true, and attaches a fresh callback bound
     * to this activity before showing.
     */
    private fun showAppOpenAd(activity: Activity) {
        // Show the ad if "isShowing" is false.
        if (!isShowing) {
            loadedAd?.let {
                it.fullScreenContentCallback = AppOpenFullScreenCallback(
                    this@AppOpenAdManager,
                    activity
                )
                // Set before show so a second call arriving while the ad opens returns early.
                isShowing = true
                it.show(activity)
            }
        }
    }

    /**
     * Request an ad
     */
    fun loadAd(show: Boolean, activity: Activity?) {
        // Do not load ad if one is already loading.
        if (isLoading) {
            return
        }

        // Stays true until onFinishLoadingAd runs from either load callback, so until then every
        // other loadAd call returns at once.
        isLoading = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            /* context = */
            context,
            /* adUnitId = */
            "/YOUR_NETWORK_CODE/YOUR_APP_OPEN_AD_UNIT",
            /* adRequest = */
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    // Called when an app open ad has loaded.
                    loadedAd = ad
                    loadTime = Date().time
                    AnalyticsLogger.logEvent(
                        "広告ロード結果",
                        "/YOUR_NETWORK_CODE/YOUR_APP_OPEN_AD_UNIT" + ":成功"
                    )
                    onFinishLoadingAd()
                    // The ad is shown only if the caller asked for it and passed an activity. The
                    // preload from AppOpenFullScreenCallback passes false.
                    if (show) {
                        activity?.let {
                            showAppOpenAd(it)
                        }
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    loadedAd = null
                    AnalyticsLogger.logEvent(
                        "広告ロード結果",
                        removeAdUnitPrefix("/YOUR_NETWORK_CODE/YOUR_APP_OPEN_AD_UNIT") + ":失敗:code" + error.code
                    )
                    onFinishLoadingAd()
                }
            })
    }

    /**
     * If a load is already running, loadAd returns at once and this call shows nothing.
     */
    fun showAppOpenAdIfAvailable(activity: Activity) {
        if (!shouldShowAd()) {
            return
        }
        // If the app open ad is not available yet or is too old, load the ad and show it.
        if (loadedAd == null || !wasLoadTimeLessThanNHoursAgo(4)) {
            loadAd(show = true, activity)
            return
        }

        // Don't show the ad if one is already showing.
        if (isShowing)
            return

        loadedAd?.let {
            it.fullScreenContentCallback = AppOpenFullScreenCallback(this, activity)
            isShowing = true
            it.show(activity)
        }
    }
}
