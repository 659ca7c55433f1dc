/*
 * Captures HighwayFareSearchDatabase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import org.kodein.di.TypeReference

class HighwayFareSearchDatabaseToken2: TypeReference<HighwayFareSearchDatabase>()
