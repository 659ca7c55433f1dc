/*
 * Wraps the onFinishTimer callback as a no-argument function that simply calls it.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

internal class RoadInformationBoardCloseClick(private val onFinishTimer: Function0<Unit>) :
    Function0<Unit> {
    public override fun invoke() {
        onFinishTimer()
    }
}
