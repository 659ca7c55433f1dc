package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import org.kodein.di.TypeReference

/**
 * IcHistoryRepositoryProvider looks up the fare-search database through
 * HighwayFareSearchDatabaseType, not this class.
 */
class HighwayFareSearchDatabaseToken : TypeReference<HighwayFareSearchDatabase>()
