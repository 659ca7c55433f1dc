/*
 * Delegates reading the configuration straight to the traffic map use case.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal fun TrafficMapViewModel.readConfigStep() {
    trafficMapUseCase.readConfig()
}
