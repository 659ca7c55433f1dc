/*
 * Shows the arrow info when the use case reports a stored highway node version. A false or failed
 * check instead hands both callbacks to downLoadNodeInOutIfNeed.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal suspend fun TrafficMapViewModel.observeHighwayNodeVersion() {
    val result = trafficMapUseCase.hasHighwayNodeVersion()
    if (result.getOrNull() == true) {
        showIcArrowInfoIfNeed()
    } else {
        downLoadNodeInOutIfNeed(IcArrowInfoAction(this), HighwayNodeNothingLauncher(this))
    }
}
