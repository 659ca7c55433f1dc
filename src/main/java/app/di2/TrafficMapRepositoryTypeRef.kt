package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import gs.i0_2

/**
 * Type token for TrafficMapRepository, kept in the superclass signature at runtime.
 */
class TrafficMapRepositoryTypeRef : i0_2<TrafficMapRepository>()
