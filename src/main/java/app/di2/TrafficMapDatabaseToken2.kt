package app.di2

import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase

import app.di.core.TypeReference

/**
 * Carries TrafficMapDatabase, the same type as TrafficMapDatabaseLookupToken.
 */
class TrafficMapDatabaseToken2() : TypeReference<TrafficMapDatabase?>()
