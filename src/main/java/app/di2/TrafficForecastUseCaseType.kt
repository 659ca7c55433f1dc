/*
 * Kodein type token capturing TrafficForecastUseCase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import org.kodein.di.TypeReference

class TrafficForecastUseCaseType : TypeReference<TrafficForecastUseCase>()
