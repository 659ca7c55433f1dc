/*
 * Handles full screen events for one app open ad and reports them back to AppOpenAdManager.
 * Dismissal preloads an unshown ad and clears isShowing, a failed show only clears it, and display
 * stores the time that shouldShowAd reads.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Date
import app.ui2.SharedPrefs

class AppOpenFullScreenCallback(
    private val manager: AppOpenAdManager,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // 全画面コンテンツが閉じられたら次の広告をロードする
        manager.loadAd(false, activity)
        manager.isShowing = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // fullScreenContentの表示失敗
        manager.isShowing = false
    }

    override fun onAdShowedFullScreenContent() {
        val nowTime = Date().time
        SharedPrefs.putPrefLong(
            manager.appSettingPref.context,
            "config_v7",
            "app_open_ad_last_time",
            nowTime,
        )
    }
}
