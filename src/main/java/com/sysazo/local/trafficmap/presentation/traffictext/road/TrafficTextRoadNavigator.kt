/*
 * Defines how the adapter opens one road's list; the fragment implements it together with the
 * toolbar actions.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.road

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface TrafficTextRoadNavigator : ToolbarNavigator {

    fun showTrafficTextRoadList(
        isOrdinary: Boolean,
        areaCode: String,
        areaName: String,
        roadName: String
    )
}
