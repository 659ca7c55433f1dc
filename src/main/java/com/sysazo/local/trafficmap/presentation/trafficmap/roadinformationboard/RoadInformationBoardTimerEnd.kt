package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

/**
 * Same forwarding as RoadInformationBoardCloseClick; each instance wraps its own onFinishTimer.
 */
internal class RoadInformationBoardTimerEnd(private val onFinishTimer: Function0<Unit>) :
    Function0<Unit> {
    public override fun invoke() {
        onFinishTimer()
    }
}
