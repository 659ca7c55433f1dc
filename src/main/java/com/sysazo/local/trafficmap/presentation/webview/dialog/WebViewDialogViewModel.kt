/*
 * Holds the dialog's navigator and turns a tap outside the content into a dismiss call.
 */
package com.sysazo.local.trafficmap.presentation.webview.dialog

import androidx.lifecycle.ViewModel

/**
 * WebView表示用のダイアログViewModel
 */
class WebViewDialogViewModel(
    navigator: WebViewDialogNavigator?
) : ViewModel() {

    private var navigator: WebViewDialogNavigator? = navigator

    override fun onCleared() {
        super.onCleared()
        // Dropping the reference releases the dialog, and later calls then do nothing.
        navigator = null
    }

    // region WebViewDialogのビジネスロジック
    fun onClickDialogOutSide() {
        navigator?.dismissDialog()
    }
    // endregion
}
