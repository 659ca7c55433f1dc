/*
 * Base class for web-view fragments. It resolves a map presenter, a URL set and a request header
 * lazily from the Kodein container, and leaves the layout view model for subclasses to assign
 * before use.
 */
package com.sysazo.local.trafficmap.presentation.webview

import app.data.MapPresenter
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayoutViewModel
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewNavigator
import org.kodein.di.generic.instance

abstract class AbstractWebViewFragment(contentLayoutId: Int = 0) :
    DiFragment(contentLayoutId), WebViewNavigator, OnBackPressedHandler {

    val mapStateController: MapPresenter by instance()
    val appUrls: AppUrls by instance()
    val requestHeader: RequestHeader by instance()

    lateinit var webViewLayoutViewModel: WebViewLayoutViewModel

    /**
     * Returning false reports the back press as not consumed; subclasses override this to consume
     * it.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
