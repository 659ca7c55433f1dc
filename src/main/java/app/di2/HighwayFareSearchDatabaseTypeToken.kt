package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to HighwayFareSearchDatabase; it adds no members.
 */
class HighwayFareSearchDatabaseTypeToken : TypeReference<HighwayFareSearchDatabase>()
