/*
 * Captures TrafficForecastApi; TrafficForecastRepositoryProvider resolves its API through this
 * token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import org.kodein.di.TypeReference

class TrafficForecastApiToken: TypeReference<TrafficForecastApi>()
