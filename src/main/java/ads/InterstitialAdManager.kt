/*
 * Loads and shows interstitial ads for a RootActivity, and acts as the full screen callback for
 * every ad it loads. Loading starts at construction and again each time an ad is displayed, so one
 * ad is normally waiting. showInterstitialAd shows it only after the first boot, when remote
 * config enables it and enough seconds have passed since the last show. An optional event name
 * given at show time is kept until the ad closes, when it may trigger an in-app messaging event.
 */
package ads

import app.analytics.AnalyticsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.sysazo.local.trafficmap.activity.root.RootActivity
import com.sysazo.local.trafficmap.data.inappmessaging.TrafficMapInAppMessagingType
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.common.RemoteConfigValues
import app.common.removeAdUnitPrefix
import java.util.Date
import app.model.FlagStore

class InterstitialAdManager(
    private val activity: RootActivity,
    private val useCase: TrafficMapUseCase,
    @Suppress("UNUSED_PARAMETER") debugPref: FlagStore,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val memberUseCase: MemberUseCase,
) : FullScreenContentCallback() {

    private var interstitialAd: AdManagerInterstitialAd? = null
    private var isLoading = false

    private var loadTime: Long = 0

    /**
     * Name given for the ad currently on screen, empty when none is pending.
     */
    private var eventName = ""

    /**
     * Runs after the fields above are set but before intervalSeconds below, so loadAd must not
     * read intervalSeconds.
     */
    init {
        loadAd()
    }

    /**
     * Read once at construction, so later remote config changes are not seen by this instance.
     */
    private val intervalSeconds: Long =
        RemoteConfigValues.getLong(RemoteConfigKey.FULL_SCREEN_AD_INTERVAL)

    /**
     * 広告のロード
     */
    fun loadAd() {
        // 初回起動はスキップ
        if (applicationSettingUseCase.isFirstBoot()) return

        //プレミアムコースユーザはスキップ
        if (memberUseCase.isMember) return

        // Do not load ad if one is already loading.
        if (isLoading) {
            return
        }
        // Request a new ad.
        isLoading = true

        val request = AdManagerAdRequest.Builder().build()
        // Both callbacks clear isLoading. Only success stores the ad and registers this manager as
        // its full screen callback, which is how the overrides below are reached.
        AdManagerInterstitialAd.load(
            this.activity,
            "/YOUR_NETWORK_CODE/YOUR_INTERSTITIAL_AD_UNIT",
            request,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    isLoading = false
                    AnalyticsLogger.logEvent(
                        "広告ロード結果",
                        removeAdUnitPrefix("/YOUR_NETWORK_CODE/YOUR_INTERSTITIAL_AD_UNIT") + ":失敗:code" + adError.code
                    )
                }

                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    this@InterstitialAdManager.interstitialAd = interstitialAd
                    this@InterstitialAdManager.interstitialAd?.fullScreenContentCallback = this@InterstitialAdManager
                    isLoading = false
                    loadTime = Date().time
                    AnalyticsLogger.logEvent(
                        "広告ロード結果",
                        "/YOUR_NETWORK_CODE/YOUR_INTERSTITIAL_AD_UNIT" + ":成功"
                    )
                }
            }
        )
    }

    /**
     * 広告を表示する
     */
    fun showInterstitialAd(eventName: String? = null) {
        // 初回起動はスキップ
        if (applicationSettingUseCase.isFirstBoot()) return

        // 最終広告表示時間
        val lastTimeMillis = Date().time - useCase.fullscreenAdLastTime
        // Truncating division turns 60,999 ms since the last show into 60 seconds.
        val lastTimeSeconds = lastTimeMillis / 1000 // 秒単位に

        // The comparison is strict: with an interval of 60, a gap of exactly 60 seconds returns
        // without showing.
        if (interstitialAd == null ||
            !RemoteConfigValues.getBoolean(RemoteConfigKey.FULL_SCREEN_AD_ENABLE) ||
            lastTimeSeconds <= intervalSeconds
        ) {
            return
        }

        interstitialAd?.show(activity)
        // The name is stored after show is called and read back when the ad is dismissed. A null
        // name leaves the field unchanged.
        eventName?.let {
            // this is required because the parameter shadows the field.
            this.eventName = it
            AnalyticsLogger.logEvent(
                "全画面広告表示",
                it
            )
        }
    }

    override fun onAdDismissedFullScreenContent() {
        // Inside run the implicit receiver is the enum constant, so eventName below resolves to
        // that constant's member if it declares one, and to this manager's field otherwise.
        if (eventName == "高速料金の検索") {
            TrafficMapInAppMessagingType.FARE_SEARCH_RESULT_AD_HIDDEN_EVENT.run {
                if (eventName.isNotEmpty()) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(eventName)
                }
            }
        }
        // Cleared on every dismissal so the next ad does not inherit this name.
        eventName = ""
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        eventName = ""
    }

    override fun onAdShowedFullScreenContent() {
        // Load the next ad.
        loadAd()

        // 広告表示時間を保存
        val nowTime = Date().time
        // showInterstitialAd measures its interval from useCase.fullscreenAdLastTime, so the gap
        // is counted from display, not from dismissal.
        useCase.saveFullscreenAdLastTime(nowTime)
    }
}
