/*
 * A Kodein type token for HighwayFareSearchRepository, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import org.kodein.di.TypeReference

class HighwayFareSearchRepositoryTypeRef : TypeReference<HighwayFareSearchRepository>()
