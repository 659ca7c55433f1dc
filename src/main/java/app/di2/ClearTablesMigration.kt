/*
 * Room migration that changes no schema and deletes every row from the traffic-map shape, color,
 * highway gateway and version tables. The version range is taken from the constructor.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * テーブル情報登録全部消す
 */
class ClearTablesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T")
        // The version table is emptied as well, so no stored version row remains after this step.
        database.execSQL("DELETE FROM TRAFFIC_MAP_VERSION_T")
    }
}
