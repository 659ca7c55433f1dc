/*
 * Kodein type token carrying TrafficMapDatabase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase

import org.kodein.di.TypeReference

class TrafficMapDatabaseLookupToken() : TypeReference<TrafficMapDatabase>()
