/*
 * Suspending helper that passes the area tag to the use case and returns its parameter list
 * unchanged.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getParameterList(
    viewModel: TrafficMapViewModel,
    areaTag: String,
): List<TrafficMapParameter> = viewModel.trafficMapUseCase.getAreaParameterList(areaTag)
