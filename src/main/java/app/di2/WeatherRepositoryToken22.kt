package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import org.kodein.di.TypeReference

/**
 * Captures WeatherRepository, exactly as WeatherRepositoryToken2 does.
 */
internal class WeatherRepositoryToken22 : TypeReference<WeatherRepository>() {
}
