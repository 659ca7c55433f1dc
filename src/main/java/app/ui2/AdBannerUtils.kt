/*
 * Picks banner sizes and loads Ad Manager banners. Both size helpers derive a dp width the same
 * way, then ask the SDK for an anchored or an inline adaptive size. loadBannerAd takes such a size
 * with an ad unit id, loads a default request, and reports the outcome to an optional callback and
 * to analytics.
 */
package app.ui2

import android.view.View
import android.widget.FrameLayout
import app.analytics.AnalyticsLogger
import app.common.removeAdUnitPrefix
import app.util.IcNameFormatter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** 画面幅にあわせて広告サイズを適応的に決める */
fun FrameLayout.adaptiveBannerAdSize(): AdSize {
    var adWidthPixels = this.width.toFloat()
    // A view that has not been laid out yet reports width 0, so the full display width in pixels
    // is used instead.
    if (0f == adWidthPixels) adWidthPixels = this.resources.displayMetrics.widthPixels.toFloat()
    val isTablet = 600 <= context.resources.configuration.smallestScreenWidthDp  // 最小幅600dp以上をタブレットと判定
    // Phones convert pixels to dp: for example, 1080 px at density 2.625 gives 411.4, which is
    // truncated to 411. Tablets ignore the view and use the width of FULL_BANNER.
    val adWidth = if (isTablet) AdSize.FULL_BANNER.width.toFloat() else (adWidthPixels / resources.displayMetrics.density)
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth.toInt())
}

/** 画面幅にあわせてインライン広告サイズを適応的に決める */
fun View.inlineAdaptiveBannerAdSize(maxHeight: Int? = null): AdSize {
    var adWidthPixels = this.width.toFloat()
    if (0f == adWidthPixels) adWidthPixels = this.resources.displayMetrics.widthPixels.toFloat()
    val isTablet = 600 <= context.resources.configuration.smallestScreenWidthDp  // 最小幅600dp以上をタブレットと判定
    val adWidth = if (isTablet) AdSize.FULL_BANNER.width.toFloat() else (adWidthPixels / resources.displayMetrics.density)

    // With no maxHeight the SDK chooses the height for the current orientation; otherwise the
    // height is capped at maxHeight.
    return if (null == maxHeight) AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth.toInt())
    else AdSize.getInlineAdaptiveBannerAdSize(adWidth.toInt(), maxHeight)
}

/** [AdManagerAdRequest]を設定してバナー広告を読み込む */
fun AdManagerAdView.loadBannerAd(uuId: String, adSize: AdSize, listener: AdLoadCallback? = null) {
    setAdSize(adSize)
    setAdUnitId(uuId)
    val adRequest = AdManagerAdRequest.Builder().build()
    // Each outcome first notifies the optional callback, then logs the ad unit id with its prefix
    // removed; failures also log the error code.
    adListener = object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            listener?.onLoadFailed()
            AnalyticsLogger.logEvent("広告ロード結果", removeAdUnitPrefix(uuId) + ":失敗:code" + error.code)
        }

        override fun onAdLoaded() {
            listener?.onAdLoaded()
            AnalyticsLogger.logEvent("広告ロード結果", IcNameFormatter.format(removeAdUnitPrefix(uuId), ":成功"))
        }
    }
    loadAd(adRequest)
}
