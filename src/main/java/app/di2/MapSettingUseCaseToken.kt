/*
 * Kodein TypeReference that captures the MapSettingUseCase type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseToken : TypeReference<MapSettingUseCase>()
