/*
 * Captures HighwayFareSearchRepository as a Kodein type key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import org.kodein.di.TypeReference

class HighwayFareSearchRepositoryToken : TypeReference<HighwayFareSearchRepository>()
