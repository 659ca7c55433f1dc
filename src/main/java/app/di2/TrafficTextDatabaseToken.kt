/*
 * Captures TrafficTextDatabase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import org.kodein.di.TypeReference

class TrafficTextDatabaseToken: TypeReference<TrafficTextDatabase>()
