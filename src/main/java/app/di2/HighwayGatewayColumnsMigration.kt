/*
 * Room migration that adds nine text columns to the highway gateway table and then deletes all
 * rows from that table, the shape tables and the version table. Columns are added before the
 * deletes, so the table ends up in its widened layout with no rows.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * ハイウェイ情報テーブルにコラムを追加
 */
class HighwayGatewayColumnsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite requires a non-null default when it adds a NOT NULL column. Each new column
        // therefore defaults to the string '[]', which existing rows hold until the deletes below.
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN ic_name TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN ic_name_en TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN ic_ruby TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN is_ic_in TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN is_ic_out TEXT default '[]' NOT NULL")
        // lat and lon are added as TEXT with the same '[]' default as the name columns, not as
        // numeric columns.
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN lat TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN lon TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN road_name TEXT default '[]' NOT NULL")
        database.execSQL("ALTER TABLE TRAFFIC_MAP_HIGHWAY_GATEWAY_T ADD COLUMN road_name_en TEXT default '[]' NOT NULL")

        // The shape tables and the gateway table are cleared, so no row keeps the placeholder '[]'
        // values written by the column additions.
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T")

        // Clearing the version table last leaves no stored version alongside the emptied data
        // tables.
        database.execSQL("DELETE FROM TRAFFIC_MAP_VERSION_T")
    }
}
