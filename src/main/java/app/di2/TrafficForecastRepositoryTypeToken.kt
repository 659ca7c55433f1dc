/*
 * Internal TypeReference subclass fixed to TrafficForecastRepository; it adds no members.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import org.kodein.di.TypeReference

internal class TrafficForecastRepositoryTypeToken : TypeReference<TrafficForecastRepository>()
