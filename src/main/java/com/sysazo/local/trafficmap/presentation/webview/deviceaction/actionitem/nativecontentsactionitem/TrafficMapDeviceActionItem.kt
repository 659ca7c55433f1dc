/*
 * Points a device action at the traffic map screen with no forced area, unlike
 * FullMapDeviceActionItem, using the inherited arguments.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class TrafficMapDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_traffic_map

}
