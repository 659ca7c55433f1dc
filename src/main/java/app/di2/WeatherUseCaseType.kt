/*
 * Kodein type token capturing WeatherUseCase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.WeatherUseCase
import org.kodein.di.TypeReference

class WeatherUseCaseType : TypeReference<WeatherUseCase>()
