/*
 * Base for device actions that open a native screen. invoke first runs the action hook and then
 * navigates to destinationId with args. invoke is final, so subclasses change behaviour only
 * through destinationId, args and action.
 */
package com.sysazo.local.trafficmap.presentation.webview.deviceaction.actionitem

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.data.MapPresenter
import app.root.RootViewModel
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

abstract class NativeContentsDeviceActionItem : DeviceActionItem() {

    /**
     * ナビゲーションの表示先
     */
    abstract val destinationId: Int

    /**
     * 遷移時に渡す引数
     */
    open var args: Bundle? = null

    final override operator fun invoke(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
        rootActivityViewModel: RootViewModel?,
    ) {
        // Runs before navigate, so an override may set args and the new value is passed on.
        action(currentFragment, mapStateController)
        // A null third argument means navigation uses no extra options.
        findNavController(currentFragment).navigate(destinationId, args, null)
    }

    /**
     * ネイティブコンテンツを開く際に実行したい動作があれば実装する
     */
    open fun action(
        currentFragment: Fragment,
        mapStateController: MapPresenter?,
    ) = Unit
}
