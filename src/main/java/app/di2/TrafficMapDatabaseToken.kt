package app.di2

import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import gs.TypeReference

/**
 * Subclassing fixes TrafficMapDatabase as the captured type argument of this token.
 */
class TrafficMapDatabaseToken: TypeReference<TrafficMapDatabase>()
