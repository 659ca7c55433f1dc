/*
 * Shows the daily top page in the shared web view screen, with a resource-based screen name, a
 * fixed title and a URL built from the base URL.
 */
package com.sysazo.local.trafficmap.presentation.daily

import android.os.Bundle
import android.view.View
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.ContentsUrls
import com.sysazo.local.trafficmap.presentation.webview.WebViewFragment

class DailyTopFragment : WebViewFragment() {

    override val screenNameString: String get() {
        // A null context gives a null string here, and toString() on it yields the text "null"
        // rather than throwing.
        return context?.getString(R.string.label_daily_top_tab).toString()
    }

    override val webViewTitle: String get() {
        return "デイリー"
    }

    override val webViewUrl: String get() = ContentsUrls.DAILY_TOP.createUrl(appUrls.baseUrl)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup so the navigation icon stays hidden for this screen.
        viewModel.changeVisibleNavigationIcon(false)
    }
}
