/*
 * Captures TrafficForecastApi, the same type argument as TrafficForecastApiToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import org.kodein.di.TypeReference

class TrafficForecastApiTokenB: TypeReference<TrafficForecastApi>()
