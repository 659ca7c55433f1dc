package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import gs.i0_2

/**
 * Subclass of i0_2 fixed to HighwayFareSearchRepository; it adds no members.
 */
class HighwayFareSearchRepositoryTypeToken : i0_2<HighwayFareSearchRepository>()
