/*
 * Adds a debug-page navigation callback to the toolbar navigation contract.
 */
package com.sysazo.local.trafficmap.presentation.aboutapp

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface AboutThisAppNavigator : ToolbarNavigator {

    /**
     * デバッグ画面に遷移.
     */
    fun showDebugPage()
}
