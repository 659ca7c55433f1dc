/*
 * Captures TrafficForecastUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import org.kodein.di.TypeReference

class TrafficForecastUseCaseToken: TypeReference<TrafficForecastUseCase>()
