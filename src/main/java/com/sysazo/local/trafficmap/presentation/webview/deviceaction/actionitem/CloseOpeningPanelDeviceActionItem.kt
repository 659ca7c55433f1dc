/*
 * Device action whose invoke returns Unit for any fragment and arguments, so dispatching it
 * changes nothing on screen.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel

/**
 * 開いているパネルを閉じる
 */
internal class CloseOpeningPanelDeviceActionItem : DeviceActionItem() {

    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) = Unit
}
