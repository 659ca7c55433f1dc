/*
 * Base type for device actions; each subclass carries out its effect in invoke, given the current
 * fragment.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel

abstract class DeviceActionItem {
    /**
     * rootActivityViewModel defaults to null, so callers may leave it out.
     */
    abstract operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel? = null,
    )
}
