/*
 * Device action that opens a web page outside the app. The target is read from the action URI
 * once, taking the URL parameter and falling back to NURL only when URL is missing.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import app.ui2.openUrlInBrowser
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter

/**
 * 外部ブラウザを起動(Webページを開く)
 */
internal class OpenBrowserDeviceActionItem(actionUri: Uri) : DeviceActionItem() {

    /**
     * 遷移先URL
     */
    private val url = actionUri.getQueryParameter(DeviceTagParameter.URL.parameter)
        ?: actionUri.getQueryParameter(DeviceTagParameter.NURL.parameter)

    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        // A null or empty url is skipped. An empty URL parameter does not fall back to NURL,
        // because the elvis operator only replaces null.
        if (!url.isNullOrEmpty()) {
            currentFragment.openUrlInBrowser(url)
        }
    }
}
