/*
 * Suspending helper that returns the use case's area-name map.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadAreaNameMap(viewModel: TrafficMapViewModel): Map<String, String> =
    viewModel.trafficMapUseCase.areaNameMap
