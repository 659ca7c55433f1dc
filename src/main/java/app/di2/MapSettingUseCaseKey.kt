package app.di2

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase

/**
 * Records MapSettingUseCase as the generic superclass argument, readable at runtime.
 */
class MapSettingUseCaseKey : gs.i0_2<MapSettingUseCase>()
