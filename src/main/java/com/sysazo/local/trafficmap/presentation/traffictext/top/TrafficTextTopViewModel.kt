/*
 * Forwards screen actions to the navigator, which is the top fragment, and keeps that reference
 * only until the view model is cleared.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel

class TrafficTextTopViewModel(
    private var navigator: TrafficTextTopNavigator?,
) : ToolbarViewModel(navigator, visibleNavigationIcon = true) {

    /**
     * Dropping the navigator on clear makes later calls do nothing instead of reaching a destroyed
     * fragment, which is why each method below calls it through ?.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    /**
     * 高速道路ページの表示
     */
    fun showHighwayPage() {
        navigator?.showHighwayPage()
    }

    /**
     * 交通情報画面に遷移
     */
    fun showTrafficRoadInfo(bookmarkInfo: TrafficTextBookmark) {
        navigator?.showTrafficRoadInfo(bookmarkInfo = bookmarkInfo)
    }

    /**
     * 交通情報画面の道路一覧画面に遷移
     */
    fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean) {
        navigator?.showTrafficTextList(areaData = areaData, isOrdinary = isOrdinary)
    }
}
