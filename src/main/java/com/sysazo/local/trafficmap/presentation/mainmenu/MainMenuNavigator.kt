/*
 * Declares the navigation requests the main menu can make on top of ToolbarNavigator: opening a
 * URL in a browser or a store listing, showing in-app screens and web views, and showing snackbars
 * by resource id.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import traffic.TrafficServiceTypeRef

interface MainMenuNavigator : ToolbarNavigator {
    fun openBrowser(url: String)
    fun openPlayStore(
        product: TrafficServiceTypeRef,
        referer: DriveSupporterLinkKey?,
        listing: DriveSupporterLinkType?
    )

    fun showAboutApp()
    fun showHelpTop()
    fun showTrafficForecast()
    fun showLiveCamera()
    /**
     * The title resource is optional and defaults to null when callers omit it.
     */
    fun showWebView(url: String, titleResId: Int? = null)
    fun showSnackBar(resId: Int)
    fun showMemberPage(from: MemberPageFrom)
    fun showTrafficText()
}
