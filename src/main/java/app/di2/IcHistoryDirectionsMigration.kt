/*
 * Room migration adding a sapa_directions text column to IC_HISTORY_T; existing rows read the
 * default 'up,down'.
 */
package app.di2

class IcHistoryDirectionsMigration(
    startVersion: Int,
    endVersion: Int,
) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE IC_HISTORY_T ADD COLUMN sapa_directions TEXT default 'up,down'")
    }
}
