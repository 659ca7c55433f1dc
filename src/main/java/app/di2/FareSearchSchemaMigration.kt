/*
 * Room migration between the two given versions that creates the fare-search route history table
 * and its spot table.
 */
package app.di2

class FareSearchSchemaMigration(
    startVersion: Int,
    endVersion: Int,
) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the statement succeed on a database that already has this table.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS FARE_SEARCH_ROUTE_HISTORY_T (
                routeHistoryId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                routeName TEXT NOT NULL,
                registerTime TEXT NOT NULL
            )
        """.trimIndent())
        // Spot rows keep routeHistoryId as a plain integer column, and no foreign key ties them to
        // the history table.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS FARE_SEARCH_ROUTE_HISTORY_SPOT_T (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                routeHistoryId INTEGER NOT NULL,
                spotType INTEGER NOT NULL,
                icId TEXT NOT NULL,
                icName TEXT NOT NULL,
                isEntranceIc INTEGER NOT NULL,
                isExitIc INTEGER NOT NULL,
                roadName TEXT NOT NULL,
                lat INTEGER NOT NULL,
                lon INTEGER NOT NULL
            )
        """.trimIndent())
    }
}
