package app.di2

class SapaJctColumnMigration(
    startVersion: Int,
    endVersion: Int,
) : e6.a_2(startVersion, endVersion) {
    override fun a(database: j6.c_2) {
        // SQLite needs a default for ADD COLUMN NOT NULL, so existing rows get 0.
        database.l("ALTER TABLE IC_HISTORY_T ADD COLUMN is_sapa INTEGER default 0 NOT NULL")
        database.l("ALTER TABLE IC_HISTORY_T ADD COLUMN is_jct INTEGER default 0 NOT NULL")
        database.l("ALTER TABLE FARE_SEARCH_ROUTE_HISTORY_SPOT_T ADD COLUMN isSapa INTEGER default 0 NOT NULL")
        database.l("ALTER TABLE FARE_SEARCH_ROUTE_HISTORY_SPOT_T ADD COLUMN isJct INTEGER default 0 NOT NULL")
        // These two stay nullable, and existing rows still get 0. Running it again fails on the
        // existing columns.
        database.l("ALTER TABLE FARE_SEARCH_ROUTE_SPOT_T ADD COLUMN isSapa INTEGER default 0")
        database.l("ALTER TABLE FARE_SEARCH_ROUTE_SPOT_T ADD COLUMN isJct INTEGER default 0")
    }
}
