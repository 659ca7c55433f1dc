/*
 * Help screen navigation on top of toolbar navigation: in-app web view, about, license, external
 * browser and snackbar.
 */
package com.sysazo.local.trafficmap.presentation.help

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface HelpTopNavigator : ToolbarNavigator {
    fun showWebView(url : String)
    fun showAboutThisApp()
    fun showLicense()
    fun openBrowser(url: String)
    fun showSnackBar(resId: Int)
}
