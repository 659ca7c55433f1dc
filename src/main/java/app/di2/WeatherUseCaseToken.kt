/*
 * Kodein type token carrying WeatherUseCase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.WeatherUseCase

import org.kodein.di.TypeReference

class WeatherUseCaseToken() : TypeReference<WeatherUseCase>()
