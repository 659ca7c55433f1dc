/*
 * Captures HighwayFareSearchUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import org.kodein.di.TypeReference

class HighwayFareSearchUseCaseToken2 : TypeReference<HighwayFareSearchUseCase>()
