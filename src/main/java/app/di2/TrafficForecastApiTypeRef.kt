/*
 * A Kodein type token for TrafficForecastApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import org.kodein.di.TypeReference

class TrafficForecastApiTypeRef : TypeReference<TrafficForecastApi>()
