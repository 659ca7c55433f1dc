/*
 * Screen actions the traffic text detail needs. It inherits toolbar handling, shows snack messages
 * from string resources, optionally formatted with an integer, and opens the map at a chosen
 * entry.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.detail

import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface TrafficTextDetailNavigator : ToolbarNavigator {
    fun showSnack(@StringRes messageRes: Int)
    fun showSnackWithIntValue(@StringRes messageRes: Int, value: Int)
    fun showTrafficTextMap(selected: Int, infoList: List<TrafficTextRoadInfo>)
}
