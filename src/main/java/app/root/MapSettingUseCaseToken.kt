/*
 * Declares a file-private Kodein type token for MapSettingUseCase bindings.
 */
package app.root

import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

private val MapSettingUseCaseOf = object : TypeReference<MapSettingUseCase>() { }
