package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import org.kodein.di.TypeReference

/**
 * Captures WeatherRepository, exactly as WeatherRepositoryBindingType does.
 */
internal class WeatherRepositoryBindKey : TypeReference<WeatherRepository>() {
}
