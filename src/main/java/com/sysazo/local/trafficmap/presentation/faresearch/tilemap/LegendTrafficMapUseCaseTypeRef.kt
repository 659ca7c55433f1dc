/*
 * Kodein type token for TrafficMapUseCase, used by the legend view model factory.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference

internal class LegendTrafficMapUseCaseTypeRef : TypeReference<TrafficMapUseCase>()
