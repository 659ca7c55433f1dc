/*
 * Module-internal type token that captures TrafficForecastRepository for Kodein lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import org.kodein.di.TypeReference

internal class TrafficForecastRepositoryToken : TypeReference<TrafficForecastRepository>() {}
