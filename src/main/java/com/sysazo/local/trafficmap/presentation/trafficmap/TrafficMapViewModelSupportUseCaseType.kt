/*
 * Creates a Kodein TypeReference capturing SupportUseCase, for looking up that binding.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import org.kodein.di.TypeReference

fun TrafficMapViewModelSupportUseCaseType() = object : TypeReference<SupportUseCase>() {}
