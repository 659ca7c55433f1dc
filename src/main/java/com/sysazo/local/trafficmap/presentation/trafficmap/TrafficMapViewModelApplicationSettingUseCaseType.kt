/*
 * Creates a Kodein TypeReference capturing ApplicationSettingUseCase, used to look up that
 * binding.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference

fun TrafficMapViewModelApplicationSettingUseCaseType() = object : TypeReference<ApplicationSettingUseCase>() {}
