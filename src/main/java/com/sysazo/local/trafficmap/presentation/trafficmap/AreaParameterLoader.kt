/*
 * Suspending helper that looks up the parameter for the view model's current area code through the
 * use case, which may yield null.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getParameter(viewModel: TrafficMapViewModel): TrafficMapParameter? =
    viewModel.trafficMapUseCase.getAreaParameter(viewModel.areaCode)
