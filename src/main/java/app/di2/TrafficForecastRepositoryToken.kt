package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import gs.TypeReference

/**
 * Captures TrafficForecastRepository? as superType, used as a container lookup key.
 */
class TrafficForecastRepositoryToken : TypeReference<TrafficForecastRepository?>() {}
