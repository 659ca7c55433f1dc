/*
 * Room migration that creates the FARE_SEARCH_ROUTE_SPOT_T table when the database moves between
 * the versions given at construction.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class FareSearchSpotMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table as it is, so no error is raised and no rows are
        // copied. Because spotType is the primary key, the table holds at most one row per spot
        // type.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS FARE_SEARCH_ROUTE_SPOT_T (
                spotType INTEGER PRIMARY KEY NOT NULL,
                icId TEXT,
                icName TEXT,
                isEntranceIc INTEGER,
                isExitIc INTEGER,
                roadName TEXT,
                lat INTEGER,
                lon INTEGER
            )
                """.trimIndent()
        )
    }
}
