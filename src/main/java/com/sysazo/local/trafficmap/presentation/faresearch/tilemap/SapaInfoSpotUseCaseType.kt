package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import org.kodein.di.TypeReference

// Type token for the injected SpotUseCase of the SA/PA info view model.
class SapaInfoSpotUseCaseType : TypeReference<SpotUseCase>()
