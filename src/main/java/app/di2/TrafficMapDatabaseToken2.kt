/*
 * Kodein type token for TrafficMapDatabase, the same argument as TrafficMapDatabaseLookupToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase

import org.kodein.di.TypeReference

class TrafficMapDatabaseToken2() : TypeReference<TrafficMapDatabase>()
