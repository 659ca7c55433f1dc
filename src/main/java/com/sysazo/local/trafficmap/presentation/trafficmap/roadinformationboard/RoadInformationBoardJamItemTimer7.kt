package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

/**
 * Same forwarding as RoadInformationBoardJamItemTimer4; each instance wraps its own onFinishTimer.
 */
internal class RoadInformationBoardJamItemTimer7(private val onFinishTimer: Function0<Unit>) :
    Function0<Unit> {
    public override fun invoke() {
        onFinishTimer()
    }
}
