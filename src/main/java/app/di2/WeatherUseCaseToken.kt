package app.di2

import com.sysazo.local.trafficmap.usecase.WeatherUseCase

import app.di.core.TypeReference

/**
 * Only the WeatherUseCase type argument matters; lookups read it through superType.
 */
class WeatherUseCaseToken() : TypeReference<WeatherUseCase?>()
