package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import gs.i0_2

/**
 * IcHistoryRepositoryProvider looks up the fare-search database through this class.
 */
class HighwayFareSearchDatabaseToken : i0_2<HighwayFareSearchDatabase>()
