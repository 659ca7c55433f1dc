/*
 * Suspending helper that returns the use case's serial, which may be null.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.localSerial(viewModel: TrafficMapViewModel): String? =
    viewModel.trafficMapUseCase.serial()
