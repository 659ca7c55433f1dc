/*
 * Delegates clearing local data straight to the traffic map use case.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal fun TrafficMapViewModel.removeLocalDataStep() {
    trafficMapUseCase.clearLocalData()
}
