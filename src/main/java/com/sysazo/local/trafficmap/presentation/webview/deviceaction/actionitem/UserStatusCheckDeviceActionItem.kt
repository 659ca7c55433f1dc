/*
 * Device action that only asks the root view model to check the user status; when the view model
 * is null, the base default, nothing happens.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel

/**
 * ユーザステータスのチェック
 */
internal class UserStatusCheckDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        rootActivityViewModel?.userStatusCheck()
    }
}
