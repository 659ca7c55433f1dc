/*
 * Device action that restarts the app by starting RestartActivity with the intent built from the
 * application context.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import com.sysazo.local.trafficmap.activity.RestartActivity
import com.sysazo.local.trafficmap.activity.root.RootActivity

/**
 * アプリの再起動
 */
internal class RestartAppDeviceActionItem : DeviceActionItem() {

    override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        // Returns without restarting when the fragment is detached, or when its activity is not a
        // RootActivity.
        val activity = currentFragment.activity as? RootActivity ?: return
        val applicationContext = activity.applicationContext
        applicationContext.startActivity(RestartActivity.createIntent(applicationContext))
    }
}
