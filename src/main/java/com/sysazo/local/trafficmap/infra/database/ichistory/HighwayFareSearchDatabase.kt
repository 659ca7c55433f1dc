/*
 * Declares the Room database that holds one table per listed entity at schema version 6, with no
 * auto migrations, and exposes one DAO accessor per table.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistoryEntity
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistorySpotEntity
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteSpotEntity
import com.sysazo.local.trafficmap.infra.database.ichistory.data.IcHistory

/**
 * If version is raised without a matching migration, Room cannot open an existing file unless the
 * builder allows destructive migration, and exportSchema writes a schema file for each version.
 */
@Database(
    entities = [
        IcHistory::class,
        FareSearchRouteSpotEntity::class,
        FareSearchRouteHistoryEntity::class,
        FareSearchRouteHistorySpotEntity::class
    ],
    autoMigrations = [],
    version = 6,
    exportSchema = true
)
/**
 * HighwayFareSearchDatabase_Impl implements each accessor by returning a single DAO instance for
 * the database.
 */
abstract class HighwayFareSearchDatabase : RoomDatabase() {

    abstract fun routeSearchIcHistory(): IcHistoryDao

    abstract fun fareSearchRouteSpot(): FareSearchRouteSpotDao

    abstract fun fareSearchRouteHistoryDao(): FareSearchRouteHistoryDao

    abstract fun fareSearchRouteHistorySpotDao(): FareSearchRouteHistorySpotDao
}
