package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to TrafficRepository; it adds no members.
 */
class TrafficRepositoryTypeToken : TypeReference<TrafficRepository>()
