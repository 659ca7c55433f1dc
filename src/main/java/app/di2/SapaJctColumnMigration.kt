/*
 * Room migration adding is_sapa and is_jct integer columns to IC_HISTORY_T, and isSapa and isJct
 * to the two fare-search route spot tables, each defaulting to 0.
 */
package app.di2

class SapaJctColumnMigration(
    startVersion: Int,
    endVersion: Int,
) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE IC_HISTORY_T ADD COLUMN is_sapa INTEGER default 0 NOT NULL")
        database.execSQL("ALTER TABLE IC_HISTORY_T ADD COLUMN is_jct INTEGER default 0 NOT NULL")
        database.execSQL("ALTER TABLE FARE_SEARCH_ROUTE_HISTORY_SPOT_T ADD COLUMN isSapa INTEGER default 0 NOT NULL")
        database.execSQL("ALTER TABLE FARE_SEARCH_ROUTE_HISTORY_SPOT_T ADD COLUMN isJct INTEGER default 0 NOT NULL")
        // Unlike the four columns above, these two on FARE_SEARCH_ROUTE_SPOT_T lack NOT NULL, so
        // they accept null.
        database.execSQL("ALTER TABLE FARE_SEARCH_ROUTE_SPOT_T ADD COLUMN isSapa INTEGER default 0")
        database.execSQL("ALTER TABLE FARE_SEARCH_ROUTE_SPOT_T ADD COLUMN isJct INTEGER default 0")
    }
}
