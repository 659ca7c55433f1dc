/*
 * Points a device action at the ordinary map screen without overriding action, so no map type
 * argument is supplied here.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class MapDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_ordinary_map

}
