package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import gs.i0_2

/**
 * Same type argument as TrafficForecastRepositoryTypeToken; only the class differs.
 */
class TrafficForecastRepositoryBindingToken : i0_2<TrafficForecastRepository>()
