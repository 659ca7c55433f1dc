/*
 * Device action that goes back one screen by popping the current fragment's navigation back stack;
 * the presenter and view model arguments are unused.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

/**
 * 画面を戻る
 */
internal class BackScreenDeviceActionItem : DeviceActionItem() {

    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        // The Boolean result is dropped, so an empty back stack simply does nothing.
        findNavController(currentFragment).popBackStack()
    }
}
