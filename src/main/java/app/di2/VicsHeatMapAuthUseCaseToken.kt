/*
 * Captures VicsHeatMapAuthUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import org.kodein.di.TypeReference

class VicsHeatMapAuthUseCaseToken: TypeReference<VicsHeatMapAuthUseCase>()
