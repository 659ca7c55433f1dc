/*
 * Captures TrafficMapDatabase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import org.kodein.di.TypeReference

class TrafficMapDatabaseToken: TypeReference<TrafficMapDatabase>()
