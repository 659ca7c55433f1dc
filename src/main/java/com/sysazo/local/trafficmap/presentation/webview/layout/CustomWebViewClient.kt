/*
 * Intercepts every WebView navigation and hands it to the listener through a callback that
 * performs the actual routing. Mail links go to sendMail, phone links to callPhone, and other URLs
 * to the base client first, then loadPage. Page start, finish and error events are forwarded to
 * the listener. A flag set during navigation or page start asks for one userStatusCheck when the
 * next page finishes.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.sysazo.local.trafficmap.R
import app.webview.NtWebViewClient

class CustomWebViewClient(private val baseUrl: String, private val listener: CustomWebViewClientListener) : NtWebViewClient() {

    interface CustomWebViewClientListener {
        fun onShouldOverrideUrlLoading(done: () -> Unit)
        fun sendMail(url: String)
        fun callPhone(url: String)
        fun loadPage(url: String)
        fun onPageFinished()
        fun onPageStarted()
        fun userStatusCheck()
        fun loadErrorPage()
        fun executeDeviceAction(url: String)
    }

    /**
     * Set by either override path when a URL matches a pattern, and consumed by onPageFinished.
     */
    private var isRequestUserStatusCheck = false

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        overrideUrlLoading(webView, url)
        // Always returns true, so the WebView never loads the URL itself. Any loading happens
        // through the listener.
        return true
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        url?.also { overrideUrlLoading(webView, it) }
        return true
    }

    private fun isNeedUserStatusCheck(url: String): Boolean {
        // Each entry is compiled as a regex and searched anywhere in the URL. The first match
        // returns true.
        NEED_USER_STATUS_CHECK_URL.forEach {
            if (it.toRegex().containsMatchIn(url)) return true
        }
        return false
    }

    private fun overrideUrlLoading(webview: WebView?, url: String) {
        // Routing runs only when the listener invokes this callback, so the listener can defer or
        // drop the navigation.
        listener.onShouldOverrideUrlLoading {
            if (isNeedUserStatusCheck(url)) isRequestUserStatusCheck = true

            val mailHead = "mailto:"
            val telHead = "tel:"
            when {
                // Mail
                url.startsWith(mailHead) -> {
                    listener.sendMail(url)
                    webview?.reload()
                }
                // Tel
                url.startsWith(telHead) -> {
                    listener.callPhone(url)
                }
                // その他の外部リンク
                else -> {
                    // When the base client's own handling returns true, loadPage is skipped for
                    // this URL.
                    if (super.shouldOverrideUrlLoading(webview, url)) {
                        return@onShouldOverrideUrlLoading
                    }
                    listener.loadPage(url)
                }
            }
        }
    }

    override fun onDeviceAction(context: Context?, url: String?) {
        url?.also {
            listener.executeDeviceAction(it)
        }
    }

    override fun onGetBaseUrl(): String {
        return baseUrl
    }

    override fun onGetMailToDialogTitle(context: Context?): String {
        return context?.getString(R.string.support_mail_dialog_title).orEmpty()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // The flag is cleared before notifying, so one flagged navigation triggers exactly one
        // status check.
        if (isRequestUserStatusCheck) {
            isRequestUserStatusCheck = false
            listener.userStatusCheck()
        }

        listener.onPageFinished()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (isNeedUserStatusCheck(url)) isRequestUserStatusCheck = true

        listener.onPageStarted()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures show the error page. Failed subresources such as images are
        // left alone.
        if (request.isForMainFrame) {
            listener.loadErrorPage()
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        // Every SSL error leads to the error page once the base handling has run.
        listener.loadErrorPage()
    }

    companion object {
        private val NEED_USER_STATUS_CHECK_URL: List<String> = listOf()
    }
}
