/*
 * Callbacks that let the live camera map screen open a detail view for a traffic regulation,
 * congestion or defined regulation item, on top of the inherited toolbar navigation.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.map

import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface LiveCameraSpotMapNavigator : ToolbarNavigator {
    fun showTrafficRegulation(data: TrafficRegulationItem)
    fun showTrafficCongestion(data: TrafficCongestionItem)
    fun showDefinedRegulation(data: DefinedRegulationItem)
}
