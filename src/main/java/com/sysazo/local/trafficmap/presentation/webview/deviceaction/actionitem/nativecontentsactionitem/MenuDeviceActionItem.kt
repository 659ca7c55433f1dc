/*
 * Points a device action at the main menu screen, relying entirely on the inherited action and
 * arguments.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class MenuDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_main_menu

}
