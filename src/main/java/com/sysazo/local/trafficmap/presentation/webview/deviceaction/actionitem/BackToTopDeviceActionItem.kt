/*
 * Device action that returns to the traffic map screen by popping every back stack entry above it,
 * while leaving the map itself in place; the other arguments are unused.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import com.sysazo.local.trafficmap.R
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

/**
 * メイン画面に戻る
 */
internal class BackToTopDeviceActionItem : DeviceActionItem() {

    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        // With inclusive set to false, fragment_traffic_map stays on screen; if it is not on the
        // stack, nothing is popped.
        findNavController(currentFragment)
            .popBackStack(R.id.fragment_traffic_map, false)
    }
}
