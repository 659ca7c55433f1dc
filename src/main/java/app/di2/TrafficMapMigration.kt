/*
 * Room migration that adds a path_code column to the line, circle and polyline shape tables. It
 * then deletes every row from those tables and from the info, color and version tables.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 *  データ構造に変更があった際の[Migration]クラス.
 */
class TrafficMapMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // SQLite lets ADD COLUMN declare NOT NULL only with a non-null default, so each
            // existing row receives '[]' here.
            execSQL("ALTER TABLE TRAFFIC_MAP_SHAPE_LINE_T ADD COLUMN path_code TEXT default '[]' NOT NULL")
            execSQL("ALTER TABLE TRAFFIC_MAP_SHAPE_CIRCLE_T ADD COLUMN path_code TEXT default '[]' NOT NULL")
            execSQL("ALTER TABLE TRAFFIC_MAP_SHAPE_POLYLINE_T ADD COLUMN path_code TEXT default '[]' NOT NULL")
            // The deletes run after all three ALTER steps, so every shape table ends empty
            // whatever rows it held before.
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T")
            execSQL("DELETE FROM TRAFFIC_MAP_VERSION_T")
        }
    }
}
