package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import gs.i0_2

/**
 * Each call creates a new anonymous object typed on SupportUseCase.
 */
fun TrafficMapViewModelSupportUseCaseType() = object : i0_2<SupportUseCase>() {}
