/*
 * Device action that pops back to the traffic map screen and then asks the root view model to
 * check the user status.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import com.sysazo.local.trafficmap.R
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

/**
 * TOPおよびアカウント情報をリフレッシュ
 */
internal class TopWithAccountRefreshDeviceActionItem : DeviceActionItem() {

    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        findNavController(currentFragment)
            .popBackStack(R.id.fragment_traffic_map, false)
        // Runs after the pop, and is skipped when no view model is passed, as the base default
        // allows.
        rootActivityViewModel?.userStatusCheck()
    }
}
