/*
 * Reports banner ad load results to analytics: each callback strips the prefix from the ad unit
 * ID, appends a success or failure label, and logs one event under a single shared event name.
 */
package app.ui2

import app.analytics.AnalyticsLogger
import app.common.removeAdUnitPrefix
import app.util.IcNameFormatter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * 広告ロード時のリスナー
 *
 * @property adView バナー広告のview
 */
class AdLoadListener(private val adView: AdManagerAdView) : AdListener() {
    override fun onAdLoaded() {
        //広告IDを文字列として取得
        val lastBar = removeAdUnitPrefix(adView.adUnitId)
        val resultIcName = IcNameFormatter.format(lastBar, ":$SUCCESS")

        AnalyticsLogger.logEvent(AdResults, resultIcName)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val lastBar = removeAdUnitPrefix(adView.adUnitId)
        // Unlike the success path, this name is built by plain concatenation without
        // IcNameFormatter; for a stripped ID X and error code 3 it reads "X:失敗:code3".
        val resultIcName = "$lastBar:" + FAILURE + ":code" + error.code
        AnalyticsLogger.logEvent(
            AdResults, resultIcName
        )
    }
    companion object {
        private const val FAILURE = "失敗"
        private const val SUCCESS = "成功"
        private const val AdResults = "広告ロード結果"
    }
}
