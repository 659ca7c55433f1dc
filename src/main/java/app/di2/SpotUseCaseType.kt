/*
 * Kodein type token capturing SpotUseCase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import org.kodein.di.TypeReference

class SpotUseCaseType : TypeReference<SpotUseCase>()
