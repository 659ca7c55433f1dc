package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import gs.i0_2

/**
 * Same type argument as WeatherRepositoryToken22: both capture WeatherRepository.
 */
internal class WeatherRepositoryToken2 : i0_2<WeatherRepository>() {
}
