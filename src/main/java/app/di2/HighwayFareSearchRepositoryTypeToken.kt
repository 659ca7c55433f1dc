package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to HighwayFareSearchRepository; it adds no members.
 */
class HighwayFareSearchRepositoryTypeToken : TypeReference<HighwayFareSearchRepository>()
