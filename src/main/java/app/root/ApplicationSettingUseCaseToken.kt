/*
 * Declares a Kodein type token for resolving ApplicationSettingUseCase bindings by type.
 */
package app.root

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference

internal val ApplicationSettingUseCaseOf = object : TypeReference<ApplicationSettingUseCase>() { }
