/*
 * Points a device action at the live camera area screen, keeping the inherited action and
 * arguments unchanged.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class LiveCameraDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_live_camera_area

}
