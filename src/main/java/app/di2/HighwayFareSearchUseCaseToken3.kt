package app.di2

import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase

import app.di.core.TypeReference

/**
 * Only the HighwayFareSearchUseCase type argument matters; lookups read it through superType.
 */
class HighwayFareSearchUseCaseToken3() : TypeReference<HighwayFareSearchUseCase?>()
