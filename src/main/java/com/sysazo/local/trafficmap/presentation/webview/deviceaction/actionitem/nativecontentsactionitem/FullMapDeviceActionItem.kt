/*
 * Opens the traffic map screen, optionally forced to an area code carried in the device action
 * URI.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class FullMapDeviceActionItem(actionUri: Uri) : NativeContentsDeviceActionItem() {

    /**
     * Read once at construction, and null when the URI lacks the parameter; that null is passed on
     * to the builder unchanged.
     */
    private val area = actionUri.getQueryParameter(DeviceTagParameter.AREA.parameter)

    override val destinationId: Int = R.id.fragment_traffic_map

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        // Each call rebuilds args from the stored area, so repeated calls give equal bundles.
        args = TrafficMapFragmentArgs.Builder()
            .setForceAreaCode(area)
            .build()
            .toBundle()
    }

}
