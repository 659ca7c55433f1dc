package app.di2

import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import gs.i0_2

/**
 * Subclass of i0_2 fixed to HighwayFareSearchDatabase; it adds no members.
 */
class HighwayFareSearchDatabaseTypeToken : i0_2<HighwayFareSearchDatabase>()
