package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import org.kodein.di.TypeReference

/**
 * Same type argument as WeatherRepositoryBindKey: both capture WeatherRepository.
 */
internal class WeatherRepositoryBindingType : TypeReference<WeatherRepository>() {
}
