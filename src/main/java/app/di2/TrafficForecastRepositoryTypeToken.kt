package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import gs.i0_2

/**
 * Same type argument as TrafficForecastRepositoryBindingToken; only the class differs.
 */
class TrafficForecastRepositoryTypeToken : i0_2<TrafficForecastRepository>()
