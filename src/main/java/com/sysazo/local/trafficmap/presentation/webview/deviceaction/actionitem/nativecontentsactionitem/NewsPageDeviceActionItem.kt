/*
 * Opens the web view on a news page whose address is built from the injected base URL, without a
 * page title.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.NtjInfoPageUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import org.kodein.di.generic.instance

class NewsPageDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        // Resolved lazily from the fragment's DI container
        val appUrls: AppUrls by (currentFragment as DiFragment).instance()
        // Reading baseUrl triggers the delegated lookup; the URL comes from NtjInfoPageUrls, not
        // the FixedUrls used by InfoDeviceActionItem.
        val url = NtjInfoPageUrls.NEWS.createUrl(appUrls.baseUrl)
        args = WebViewFragmentArgs.Builder(url)
            .build()
            .toBundle()
    }

}
