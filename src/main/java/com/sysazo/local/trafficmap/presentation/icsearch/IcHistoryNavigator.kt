/*
 * Callbacks the history and nearby view model passes to its host for item taps and list scrolls.
 */
package com.sysazo.local.trafficmap.presentation.icsearch

import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface IcHistoryNavigator : ToolbarNavigator {

    fun onClickIcItem(ic: IcSapa.Ic)

    fun onScrollList()
}
