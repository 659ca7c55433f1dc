/*
 * Kodein type token capturing ApplicationSettingUseCase for binding and lookup by type.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference

class ApplicationSettingUseCaseType : TypeReference<ApplicationSettingUseCase>()
