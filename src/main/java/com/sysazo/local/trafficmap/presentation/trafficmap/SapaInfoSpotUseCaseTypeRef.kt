/*
 * Kodein type token that captures SpotUseCase as a runtime type.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import org.kodein.di.TypeReference

class SapaInfoSpotUseCaseTypeRef : TypeReference<SpotUseCase>()
