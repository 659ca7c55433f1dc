/*
 * A Kodein type token for TrafficRepository, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import org.kodein.di.TypeReference

class TrafficRepositoryTypeRef : TypeReference<TrafficRepository>()
