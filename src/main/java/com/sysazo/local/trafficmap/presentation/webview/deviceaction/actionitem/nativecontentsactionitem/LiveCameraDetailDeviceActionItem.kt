/*
 * Opens the detail screen of a single live camera spot for the id given in the device action URI.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.deviceaction.DeviceTagParameter
import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

class LiveCameraDetailDeviceActionItem(actionUri: Uri) : NativeContentsDeviceActionItem() {

    /**
     * Parsed once from the URI; null when the query parameter is absent.
     */
    private val id = actionUri.getQueryParameter(DeviceTagParameter.ID.parameter)

    override val destinationId: Int = R.id.fragment_live_camera_spot_detail

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        // A missing id, or an empty one such as from "?id=", skips the builder and leaves args
        // untouched, so no bundle with a blank id is built.
        if (!id.isNullOrEmpty()) {
            args = LiveCameraSpotDetailFragmentArgs.Builder()
                .setId(id)
                .build()
                .toBundle()
        }
    }

}
