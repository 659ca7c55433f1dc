/*
 * Device action that opens a URL in the app's own web view screen. Navigation arguments are built
 * once, at construction, from the URL and TITLE query parameters, and invoke navigates to
 * fragment_web_view with them.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragmentArgs
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

/**
 * 指定URLをアプリ内WebViewにて開く
 */
internal class WebViewDeviceActionItem(actionUri: Uri) : DeviceActionItem() {

    /**
     * Null when the URI has no URL parameter. A missing TITLE becomes an empty string; for
     * example, a URI with a URL but no TITLE gives a bundle for that URL with an empty title.
     */
    private val args = actionUri.getQueryParameter(DeviceTagParameter.URL.parameter)
        ?.let { url ->
            WebViewFragmentArgs.Builder(url)
                .setTitle(
                    actionUri.getQueryParameter(DeviceTagParameter.TITLE.parameter) ?: "",
                ).build()
                .toBundle()
        }

    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        // Without a URL there is nothing to open, so the method returns before touching
        // navigation.
        val args = args ?: return

        findNavController(currentFragment)
            .navigate(R.id.fragment_web_view, args, null)
    }
}
