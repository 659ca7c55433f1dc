/*
 * Lists the calls the traffic text map view model makes on its screen: opening a dialog for one
 * traffic item, showing a message and closing.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.map

import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem

interface TrafficTextMapNavigator {

    fun showTrafficRegulation(data: TrafficRegulationItem)

    fun showDefinedRegulation(data: DefinedRegulationItem)

    fun showTrafficCongestion(data: TrafficCongestionItem)

    fun closeTrafficTextMap()

    /**
     * Takes a string resource id, not text.
     */
    fun snack(messageResId: Int)
}
