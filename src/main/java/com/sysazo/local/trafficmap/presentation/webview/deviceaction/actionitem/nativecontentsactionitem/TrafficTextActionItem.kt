/*
 * Points a device action at the top traffic text screen, leaving action and arguments to the
 * inherited defaults.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class TrafficTextActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_traffic_text_top

}
