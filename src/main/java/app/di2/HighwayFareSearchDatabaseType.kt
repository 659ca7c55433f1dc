/*
 * Kodein type token capturing HighwayFareSearchDatabase for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import org.kodein.di.TypeReference

class HighwayFareSearchDatabaseType : TypeReference<HighwayFareSearchDatabase>()
