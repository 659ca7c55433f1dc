/*
 * A second token whose captured type argument is TrafficMapRepository, like
 * TrafficMapRepositoryTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import org.kodein.di.TypeReference

class TrafficMapRepositoryTypeRefAlt : TypeReference<TrafficMapRepository>()
