/*
 * Actions the bookmark ViewModel asks of its screen: open a bookmark, confirm deletion, show a
 * message, switch pages.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark

interface TrafficTextBookmarkNavigator {
    fun onClickList(bookmarkInfo: TrafficTextBookmark)
    fun showAlertBookmarkDeleteDialog(onPositive: () -> Unit)
    fun showSnack(messageRes: Int)
    fun showHighwayPage()
}
