package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import gs.i0_2

/**
 * Captures WeatherRepository, exactly as WeatherRepositoryToken2 does.
 */
internal class WeatherRepositoryToken22 : i0_2<WeatherRepository>() {
}
