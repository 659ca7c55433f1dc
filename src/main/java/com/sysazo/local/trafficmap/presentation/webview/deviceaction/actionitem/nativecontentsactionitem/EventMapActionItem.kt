/*
 * Routes a device action to the ordinary map screen in event mode.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.ordinarymap.OrdinaryMapFragmentArgs
import com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import soldavio.OrdinaryMapType

class EventMapActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_ordinary_map

    override fun action(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
    ) {
        // Both parameters go unused; each call overwrites args with a fresh bundle whose only
        // value set through the builder is the EVENT map type.
        args = OrdinaryMapFragmentArgs.Builder()
            .setOrdinaryMapType(OrdinaryMapType.EVENT)
            .build()
            .toBundle()
    }

}
