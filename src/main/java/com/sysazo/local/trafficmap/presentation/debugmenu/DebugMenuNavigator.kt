/*
 * Declares the callbacks a debug menu view model uses to open web pages, show toasts and choice
 * dialogs, trigger a local push, and restart the app.
 */
package com.sysazo.local.trafficmap.presentation.debugmenu

import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition

interface DebugMenuNavigator {

    fun showWebView(url: String)

    fun showMemberPage()

    fun showToast(message: String)

    fun showAccessColorDialog(currentIndex: Int, decide: (String) -> Unit)

    fun showSelectUrlDialog(currentIndex: Int, decide: (AppUrlDefinition) -> Unit)

    fun localPush()

    fun restartApp()

}
