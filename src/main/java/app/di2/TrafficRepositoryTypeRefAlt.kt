/*
 * A second token whose captured type argument is TrafficRepository, like TrafficRepositoryTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import org.kodein.di.TypeReference

class TrafficRepositoryTypeRefAlt : TypeReference<TrafficRepository>()
