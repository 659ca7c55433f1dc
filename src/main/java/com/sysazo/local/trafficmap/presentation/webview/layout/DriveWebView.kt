/*
 * WebView that supplies its request headers from an injected RequestHeader and draws with a
 * transparent background. initialize must run before any headers are requested, since reading the
 * lateinit field earlier throws.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.sysazo.local.trafficmap.infra.net.RequestHeader
import app.webview.NtWebView

class DriveWebView(context: Context, attrs: AttributeSet?) : NtWebView(context, attrs) {
    private lateinit var requestHeader: RequestHeader

    fun initialize(requestHeader: RequestHeader) {
        this.requestHeader = requestHeader
        this.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onGetRequestHeaderInfo(context: Context?): MutableMap<String, String> {
        // A null context yields an empty header map instead of calling RequestHeader.
        return context?.run { requestHeader.contentsRequestHeader(this).toMutableMap() } ?: mutableMapOf()
    }
}
