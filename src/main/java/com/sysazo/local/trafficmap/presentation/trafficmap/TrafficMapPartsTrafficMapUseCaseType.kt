package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import gs.i0_2

/**
 * Each call creates a new anonymous object typed on TrafficMapUseCase.
 */
fun TrafficMapPartsTrafficMapUseCaseType() = object : i0_2<TrafficMapUseCase>() {}
