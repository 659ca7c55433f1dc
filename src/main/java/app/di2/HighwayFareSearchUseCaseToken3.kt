/*
 * Kodein type token carrying HighwayFareSearchUseCase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase

import org.kodein.di.TypeReference

class HighwayFareSearchUseCaseToken3() : TypeReference<HighwayFareSearchUseCase>()
