/*
 * Exposes the progress indicator visibility for data binding and forwards page events to a
 * WebViewNavigator, tolerating a missing navigator.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class WebViewLayoutViewModel(private var navigator: WebViewNavigator?): ViewModel() {
    val progressVisibility: ObservableInt = ObservableInt(View.GONE)

    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator here turns every later forwarding call into a no-op after the
        // ViewModel is cleared.
        navigator = null
    }

    fun setTitle(title: String) = navigator?.setTitle(title)

    fun startLoading() = progressVisibility.set(View.VISIBLE)

    /**
     * The progress indicator is hidden whether loading succeeded or failed.
     */
    fun finishLoading(isSuccess: Boolean) {
        progressVisibility.set(View.GONE)
        navigator?.finishLoading(isSuccess)
    }

    fun shouldOverrideUrlLoading(done: () -> Unit) {
        navigator?.shouldOverrideUrlLoading(done)
    }

    fun userStatusCheck() {
        navigator?.userStatusCheck()
    }

    fun execDeviceAction(url: String) {
        navigator?.execDeviceAction(url)
    }
}
