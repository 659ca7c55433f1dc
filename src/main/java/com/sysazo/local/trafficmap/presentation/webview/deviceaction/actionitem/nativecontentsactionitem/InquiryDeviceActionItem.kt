/*
 * Sends a device action to the web view showing the member inquiry page, whose address comes from
 * the injected base URL.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.infra.net.url.MemberPageUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import org.kodein.di.generic.instance

class InquiryDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        // Resolved lazily from the fragment's DI container
        val appUrls: AppUrls by (currentFragment as DiFragment).instance()
        val url = MemberPageUrls.INQUIRY.createUrl(appUrls.baseUrl)
        // Unlike InfoDeviceActionItem, which shares this destination, no title is set on the
        // builder.
        args = WebViewFragmentArgs.Builder(url).build().toBundle()
    }

}
