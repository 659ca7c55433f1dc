/*
 * Lets the area view model pass a chosen area and its ordinary flag to the screen.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea

interface TrafficTextTopOrdinaryAreaNavigator {
    fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean)
}
