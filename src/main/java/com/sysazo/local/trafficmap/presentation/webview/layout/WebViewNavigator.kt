/*
 * Callback contract from the web view layer to its host screen, extending ToolbarNavigator. Most
 * members have empty default bodies, so implementers must supply only loadUrl, setTitle and
 * execDeviceAction.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface WebViewNavigator: ToolbarNavigator {
    fun loadUrl(url: String?)
    fun setTitle(title: String)
    fun finishLoading(isSuccess: Boolean) {}
    fun snack(messageResId: Int) {}
    fun showDuplicateBillingErrorDialog() {}
    fun showOwnedBillingErrorDialog(accept: () -> Unit) {}
    fun execDeviceAction(url: String)
    /**
     * The default runs done immediately, so navigation proceeds without any interception.
     */
    fun shouldOverrideUrlLoading(done: () -> Unit) { done() }
    fun userStatusCheck() {}

    override fun selectedMenuItem(menuItemId: Int) {
        super.selectedMenuItem(menuItemId)
    }

    fun popBackStackToFirst() {}
}
