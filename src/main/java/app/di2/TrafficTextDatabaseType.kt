package app.di2

import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import gs.i0_2

/**
 * Subclassing fixes the type argument to TrafficTextDatabase, so it survives erasure.
 */
class TrafficTextDatabaseType : i0_2<TrafficTextDatabase>()
