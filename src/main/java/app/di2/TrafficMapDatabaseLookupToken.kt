package app.di2

import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase

import app.di.core.TypeReference

/**
 * Carries TrafficMapDatabase, the same type as TrafficMapDatabaseToken2.
 */
class TrafficMapDatabaseLookupToken() : TypeReference<TrafficMapDatabase?>()
