package app.di2

import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import gs.i0_2

/**
 * Type token for HighwayNodeDatabase, kept in the superclass signature at runtime.
 */
class HighwayNodeDatabaseTypeRef : i0_2<HighwayNodeDatabase>()
