/*
 * Callbacks for leaving highway mode and reporting changes in its motion state.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

interface TrafficMapHighwayModeNavigator {
    fun onFinishHighwayMode()
    fun onChangeHighwayModeMotionState(state: TrafficMapHighwayModeViewModel.HighwayModeMotionState)
}
