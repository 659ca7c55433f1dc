/*
 * Room migration that creates FARE_SEARCH_ROUTE_SPOT_T, holding at most one row per spotType. IF
 * NOT EXISTS leaves an existing table untouched. Any version pair can be passed in.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class FareSearchRouteSpotMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS FARE_SEARCH_ROUTE_SPOT_T (\n    spotType INTEGER PRIMARY KEY NOT NULL,\n    icId TEXT,\n    icName TEXT,\n    isEntranceIc INTEGER,\n    isExitIc INTEGER,\n    roadName TEXT,\n    lat INTEGER,\n    lon INTEGER\n)")
    }
}
