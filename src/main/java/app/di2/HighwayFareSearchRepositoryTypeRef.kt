package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import gs.i0_2

/**
 * Type token for HighwayFareSearchRepository, kept in the superclass signature at runtime.
 */
class HighwayFareSearchRepositoryTypeRef : i0_2<HighwayFareSearchRepository>()
