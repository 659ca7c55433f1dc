/*
 * Adds title-area and clear callbacks to the toolbar navigator; both default to no-ops.
 */
package com.sysazo.local.trafficmap.presentation.toolbar

/**
 * ツールバー 自由文検索 Navigator
 */
interface ToolbarFreeWordNavigator : ToolbarNavigator {
    fun onClickTitleArea() {}
    fun onClickClear() {}
}
