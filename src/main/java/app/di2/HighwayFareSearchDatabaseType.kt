package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import gs.i0_2

/**
 * Subclassing fixes the type argument to HighwayFareSearchDatabase, so it survives erasure.
 */
class HighwayFareSearchDatabaseType : i0_2<HighwayFareSearchDatabase>()
