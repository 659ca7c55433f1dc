/*
 * Opens the in-app web view on the news page, built from the injected base URL, with a localized
 * page title.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.FixedUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import org.kodein.di.generic.instance

class InfoDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        // Resolved lazily from the fragment's DI container
        val appUrls: AppUrls by (currentFragment as DiFragment).instance()
        args = WebViewFragmentArgs.Builder(FixedUrls.NEWS.createUrl(appUrls.baseUrl))
                .setTitle(currentFragment.context?.getString(R.string.news_page_title))
                .build()
                .toBundle()
    }
}
