/*
 * Extends WebViewNavigator with a call that closes the dialog, which WebViewDialog implements.
 */
package com.sysazo.local.trafficmap.presentation.webview.dialog

import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewNavigator

interface WebViewDialogNavigator : WebViewNavigator {
    /**
     * ダイアログを閉じる
     */
    fun dismissDialog()
}
