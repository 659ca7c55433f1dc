/*
 * Opens the ordinary map screen in typhoon mode when the device action runs.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.ordinarymap.OrdinaryMapFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import soldavio.OrdinaryMapType

class TyphoonActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_ordinary_map

    override fun action(currentFragment: Fragment, mapStateController: MapPresenter?) {
        // Neither parameter is used; each call replaces args with a bundle that sets only the
        // TYPHOON map type.
        args = OrdinaryMapFragmentArgs.Builder()
            .setOrdinaryMapType(OrdinaryMapType.TYPHOON)
            .build()
            .toBundle()
    }

}
