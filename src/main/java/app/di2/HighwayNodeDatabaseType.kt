package app.di2

import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import gs.i0_2

/**
 * Subclassing fixes the type argument to HighwayNodeDatabase, so it survives erasure.
 */
class HighwayNodeDatabaseType : i0_2<HighwayNodeDatabase>()
