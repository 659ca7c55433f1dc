package app.di2

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase

/**
 * Kodein TypeReference subclass whose captured generic type argument is MapSettingUseCase.
 */
class MapSettingUseCaseKey : org.kodein.di.TypeReference<MapSettingUseCase>()
