/*
 * Room migration that creates the gateway table and then empties the five shape tables and the
 * version table, so those tables hold no rows after the upgrade.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 *  高速道路の出入口テーブルを追加し、地図形状のデータを削除する.
 */
class HighwayGatewayMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // IF NOT EXISTS lets this step run on a database that already has the table without
            // failing the migration.
            execSQL("CREATE TABLE IF NOT EXISTS TRAFFIC_MAP_HIGHWAY_GATEWAY_T ( unique_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ic_id TEXT NOT NULL, circle_path_code TEXT NOT NULL)")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T")
            execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T")
            execSQL("DELETE FROM TRAFFIC_MAP_VERSION_T")
        }
    }
}
