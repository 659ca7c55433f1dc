package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import gs.i0_2

/**
 * Each call creates a new anonymous object typed on ApplicationSettingUseCase.
 */
fun TrafficMapPartsApplicationSettingUseCaseType() = object : i0_2<ApplicationSettingUseCase>() {}
