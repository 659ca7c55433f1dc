/*
 * Suspending helper that reports whether the use case holds a serial.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.hasSerial(viewModel: TrafficMapViewModel): Boolean =
    viewModel.trafficMapUseCase.hasSerial()
