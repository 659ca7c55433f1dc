/*
 * Declares the navigation callbacks the top view model forwards to. TrafficTextTopFragment
 * implements them by switching its pager tab or by opening a road detail or road list screen, and
 * it also inherits the toolbar callbacks.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface TrafficTextTopNavigator : ToolbarNavigator {

    /**
     * 高速道路ページの表示
     */
    fun showHighwayPage()

    /**
     * 交通情報画面に遷移
     */
    fun showTrafficRoadInfo(
        bookmarkInfo: TrafficTextBookmark
    )

    /**
     * 交通情報画面の道路一覧画面に遷移
     */
    fun showTrafficTextList(
        areaData: TrafficTextArea,
        isOrdinary: Boolean
    )
}
