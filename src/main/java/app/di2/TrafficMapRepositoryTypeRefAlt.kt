package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import gs.i0_2

/**
 * Second token for TrafficMapRepository, kept in the superclass signature at runtime.
 */
class TrafficMapRepositoryTypeRefAlt : i0_2<TrafficMapRepository>()
