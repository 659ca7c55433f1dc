/*
 * Kodein type token capturing VicsHeatMapAuthUseCase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import org.kodein.di.TypeReference

class VicsHeatMapAuthUseCaseType : TypeReference<VicsHeatMapAuthUseCase>()
