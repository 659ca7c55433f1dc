/*
 * Captures HighwayFareSearchUseCase as a Kodein type key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import org.kodein.di.TypeReference

class HighwayFareSearchUseCaseToken : TypeReference<HighwayFareSearchUseCase>()
