/*
 * Creates a Kodein TypeReference capturing TrafficMapUseCase, for looking up that binding.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

fun TrafficMapLegendTrafficMapUseCaseType() = object : TypeReference<TrafficMapUseCase>() {}
