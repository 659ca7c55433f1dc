package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

/**
 * Names MapSettingUseCase as the fixed type argument of TypeReference.
 */
class MapSettingUseCaseTypeRef : TypeReference<MapSettingUseCase>()
