/*
 * Hosts a web view whose settings, clients and view model are set by initLayout. Until initLayout
 * runs, the listener methods skip the view model, and URL overrides just call done.
 * CustomWebViewClient reports page events back through the listener methods here. They forward
 * most events to the view model and turn mail and phone links into intents. Lifecycle annotations
 * resume, pause and destroy the web view along with its owner.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.databinding.WebViewLayoutBinding
import com.sysazo.lib.webview.NTWebChromeClient
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.RequestHeader

/**
 * The in-app web view (widget_web_view_layout): a DriveWebView with a progress bar, driven by a
 * WebViewLayoutViewModel. Lifecycle events reach it through WebViewLayout_LifecycleAdapter.
 */
open class WebViewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    LifecycleObserver, CustomWebViewClient.CustomWebViewClientListener {

    /**
     * The layout is inflated and attached to this frame at construction, so the web view exists
     * before initLayout.
     */
    private val binding: WebViewLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_web_view_layout, this, true)

    private val webView: DriveWebView get() = binding.webView

    private var viewModel: WebViewLayoutViewModel? = null

    fun initLayout(
        viewModel: WebViewLayoutViewModel,
        url: String,
        requestHeader: RequestHeader,
        cacheMode: Int = WebSettings.LOAD_DEFAULT
    ) {
        this.viewModel = viewModel
        binding.setViewModel(viewModel)
        // The request header goes to the web view before its settings and clients are set.
        webView.initialize(requestHeader)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = cacheMode
        webView.webChromeClient = NTWebChromeClient()
        // The client keeps the start URL and this layout as its listener, which is how its events
        // arrive below.
        webView.webViewClient = CustomWebViewClient(url, this)
    }

    fun load(url: String?) {
        // A null URL loads nothing.
        url?.let { webView.loadUrl(it) }
    }

    /** Goes back in the page history; false when there is no page to go back to. */
    fun onBackPressed(): Boolean {
        // A false result leaves the back press for the caller to handle.
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = webView.onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = webView.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Loading is stopped before destroy. After destroy, no other call should reach the web
        // view.
        webView.stopLoading()
        webView.destroy()
    }

    override fun onShouldOverrideUrlLoading(done: () -> Unit) {
        // With no view model, done runs at once so the navigation isn't held up.
        viewModel?.shouldOverrideUrlLoading(done) ?: done()
    }

    override fun sendMail(url: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.support_mail_dialog_title)))
    }

    override fun callPhone(url: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
    }

    override fun loadPage(url: String) = load(url)

    override fun onPageFinished() {
        viewModel?.finishLoading(true)
        // The title is set only when it is non-blank, so a blank or null title keeps the one
        // already shown.
        webView.title?.takeIf { it.isNotBlank() }?.let { viewModel?.setTitle(it) }
    }

    override fun onPageStarted() {
        viewModel?.startLoading()
    }

    override fun userStatusCheck() {
        viewModel?.userStatusCheck()
    }

    override fun loadErrorPage() {
        // false marks a failed load, where onPageFinished passes true.
        viewModel?.finishLoading(false)
    }

    override fun executeDeviceAction(url: String) {
        viewModel?.execDeviceAction(url)
    }
}
