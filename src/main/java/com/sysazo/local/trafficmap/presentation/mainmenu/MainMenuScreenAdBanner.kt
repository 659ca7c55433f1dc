/*
 * Shows a Google Ad Manager anchored adaptive banner in the main menu, but only to non-members.
 * The classic AdManagerAdView is embedded in Compose through AndroidView. The factory creates the
 * view once and sets its size and unit. The update block then builds a fresh request, attaches a
 * load listener and loads the ad.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui2.AdLoadListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.R

@Composable
fun MainMenuScreenAdBanner(viewModel: MainMenuViewModel) {
    // Members get nothing here, not even the dark background box or its reserved minimum height.
    if (!viewModel.isMember.get()) {
        val modifier = Modifier.fillMaxWidth().heightIn(min = dimensionResource(R.dimen.ad_banner_height))
            .background(colorResource(R.color.ad_banner_background_dark_color))
        Box(modifier = modifier) {
            // The view is centred inside a box that is at least the banner height, so a shorter ad
            // leaves background above and below it.
            AndroidView(modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                factory = { context ->
                    AdManagerAdView(context).apply {
                        val displayMetrics = Resources.getSystem().displayMetrics
                        // The adaptive size call expects a width in dp, so the pixel width is
                        // divided by the density. For example, 1080 px at density 2.625 gives
                        // 411.43, which truncates to 411. This is the full screen width, not the
                        // width of the box.
                        val adWidth: Int = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                        adUnitId = "/116100890/android_traffic_jam_menu_320x50"
                    }
                },
                update = { adView ->
                    val adRequest = AdManagerAdRequest.Builder().build()
                    adView.adListener = AdLoadListener(adView)
                    adView.loadAd(adRequest)
                })
        }
    }
}
