package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import org.kodein.di.TypeReference

/**
 * Same type argument as WeatherRepositoryToken22: both capture WeatherRepository.
 */
internal class WeatherRepositoryToken2 : TypeReference<WeatherRepository>() {
}
