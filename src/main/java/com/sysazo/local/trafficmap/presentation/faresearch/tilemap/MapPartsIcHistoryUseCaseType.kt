package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import org.kodein.di.TypeReference

// Type token for the injected IcHistoryUseCase of the map parts view model.
class MapPartsIcHistoryUseCaseType : TypeReference<IcHistoryUseCase>()
