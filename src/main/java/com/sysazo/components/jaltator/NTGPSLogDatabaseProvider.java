/*
 * Stores GPS logs in a SQLite database with a header table and a data table, and exposes them
 * through a ContentProvider. The nested helper creates and upgrades both tables. Callers pick a
 * table by URI path: onCreate registers the paths under a package-prefixed authority, and query,
 * insert, delete and update turn the matched code into a table name. The three write methods run
 * their statement inside a transaction. The helper is built lazily by the synchronized
 * getDbHelper, which every data method calls first. The static authority is set in two steps,
 * first by the constructor and then by onCreate, so getContentUri returns the full value only
 * after onCreate.
 */
package com.sysazo.components.jaltator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import database.SqlQueries;

/**
 * GPSログデータベースプロバイダー
 *
 */
public class NTGPSLogDatabaseProvider extends ContentProvider {

    /**
     * GPSログデータベースヘルパー
     *
     */
    public static final class GpsLogDatabaseHelper extends SQLiteOpenHelper {

        public GpsLogDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Both tables are created in one transaction, so an exception in the second statement
            // rolls back the first as well and then propagates.
            db.beginTransaction();
            try {
                db.execSQL(createHeaderTableSql());
                db.execSQL(createDataTableSql());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Returns without changes when there is no database or when the version does not rise;
            // for example, old 2 and new 2 does nothing.
            if (db == null) {
                return;
            }
            if (oldVersion >= newVersion) {
                return;
            }
            db.beginTransaction();
            try {
                // データテーブルを作り直して既存データを移し、unix_timeを0にリセットする.
                db.execSQL("ALTER TABLE gps_log_data_t RENAME TO tmp_gps_log_data_t;");
                // Every name in copyColumns must exist in both the renamed old table and this new
                // one, otherwise the INSERT throws and the migration is undone.
                db.execSQL(createDataTableSql());
                final String copyColumns = TextUtils.join(",",
                        new String[] {
                                "id",
                                "start_time_stamp",
                                "time",
                                "lon",
                                "lat",
                                "altitude",
                                "route_match_type",
                                "accuracy",
                                "rssi",
                                "sensor_lon",
                                "sensor_lat",
                                "position_type",
                                "road_type",
                                "distance",
                                "direction",
                                "position_error",
                                "mf_provider",
                                "mf_update_month",
                                "mf_release_number",
                                "mf_convert_number",
                                "m_binary_mesh_code",
                                "m_link_id",
                                "route_uniq_id",
                                "reroute_cause",
                                "route_search_device"
                        });
                // The INSERT names each column on both sides, so a different column order between
                // the old and new schemas does not matter.
                db.execSQL("INSERT INTO gps_log_data_t(" + copyColumns + ") SELECT " + copyColumns + " FROM tmp_gps_log_data_t;");
                db.execSQL("UPDATE gps_log_data_t SET unix_time = '0';");
                // The temporary table is dropped last, so old rows are removed only after the copy
                // has succeeded in the same transaction.
                db.execSQL("DROP TABLE tmp_gps_log_data_t;");
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
            } finally {
                // When an SQLiteException was caught, setTransactionSuccessful was skipped, so
                // this call undoes the rename, create and copy. The exception is not rethrown.
                db.endTransaction();
            }
        }
    }

    /**
     * ヘッダーテーブルのSQL文を生成します。
     */
    public static String createHeaderTableSql() {
        // Builds the header table statement from column definitions. start_time_stamp is the only
        // column here given with the four-argument ColumnDef form.
        return SqlQueries.createTableQuery(
                "gps_log_header_t",
                new SqlQueries.ColumnDef(int.class, "version"),
                new SqlQueries.ColumnDef(int.class, "uniq_id"),
                new SqlQueries.ColumnDef(int.class, "interval_time"),
                new SqlQueries.ColumnDef(int.class, "interval_dis"),
                new SqlQueries.ColumnDef("start_time_stamp", long.class, null, true),
                new SqlQueries.ColumnDef(byte.class, "datum"),
                new SqlQueries.ColumnDef(byte.class, "device_type"),
                new SqlQueries.ColumnDef(int.class, "post_number"),
                new SqlQueries.ColumnDef(short.class, "log_type"),
                new SqlQueries.ColumnDef(byte[].class, "reserve"));
    }

    /**
     * データテーブルのSQL文を生成します。
     */
    public static String createDataTableSql() {
        // The column names here must stay in step with copyColumns in onUpgrade, which lists all
        // of them except unix_time. The first three columns use the four-argument ColumnDef form.
        return SqlQueries.createTableQuery(
                "gps_log_data_t",
                new SqlQueries.ColumnDef("id", int.class, null, true),
                new SqlQueries.ColumnDef("start_time_stamp", long.class, null, true),
                new SqlQueries.ColumnDef("time", int.class, null, true),
                new SqlQueries.ColumnDef(int.class, "lon"),
                new SqlQueries.ColumnDef(int.class, "lat"),
                new SqlQueries.ColumnDef(int.class, "altitude"),
                new SqlQueries.ColumnDef(short.class, "route_match_type"),
                new SqlQueries.ColumnDef(byte.class, "accuracy"),
                new SqlQueries.ColumnDef(byte.class, "rssi"),
                new SqlQueries.ColumnDef(int.class, "sensor_lon"),
                new SqlQueries.ColumnDef(int.class, "sensor_lat"),
                new SqlQueries.ColumnDef(short.class, "position_type"),
                new SqlQueries.ColumnDef(short.class, "road_type"),
                new SqlQueries.ColumnDef(short.class, "distance"),
                new SqlQueries.ColumnDef(short.class, "direction"),
                new SqlQueries.ColumnDef(long.class, "position_error"),
                new SqlQueries.ColumnDef(byte[].class, "mf_provider"),
                new SqlQueries.ColumnDef(short.class, "mf_update_month"),
                new SqlQueries.ColumnDef(byte.class, "mf_release_number"),
                new SqlQueries.ColumnDef(byte.class, "mf_convert_number"),
                new SqlQueries.ColumnDef(long.class, "m_binary_mesh_code"),
                new SqlQueries.ColumnDef(long.class, "m_link_id"),
                new SqlQueries.ColumnDef(byte[].class, "route_uniq_id"),
                new SqlQueries.ColumnDef(byte.class, "reroute_cause"),
                new SqlQueries.ColumnDef(byte.class, "route_search_device"),
                new SqlQueries.ColumnDef(int.class, "unix_time"));
    }

    /**
     * Static, so it is shared by all instances. After construction it holds only the suffix; after
     * onCreate it holds the full package-prefixed value.
     */
    public static String authority = null;

    public static Uri getContentUri() {
        if (authority == null) {
            Log.w("NTGPSLogDatabaseProvider", "The content provider doesn't exist.");
            return null;
        }
        return Uri.parse("content://" + authority);
    }

    /**
     * Starts with NO_MATCH, so any path it does not know matches -1. onCreate fills it.
     */
    public final UriMatcher uriMatcher;
    /**
     * Created by getDbHelper on first use; null until then.
     */
    public GpsLogDatabaseHelper dbHelper = null;

    public NTGPSLogDatabaseProvider() {
        super();
        // Resets the static authority to the bare suffix. onCreate prepends the package name to
        // this value, so the constructor must run first for the final authority to be correct.
        authority = "" + ".provider.gpslog";
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    /**
     * URIマッチャーにURIを登録します。<br>
     *
     * @return false
     */
    @Override
    public final boolean onCreate() {

        // For a package named com.example this yields com.example.provider.gpslog. The value is
        // stored back into the static field and used as the authority for every path below.
        final String uriString = getContext().getPackageName() + authority;
        authority = uriString;
        // Codes below 100 address gps_log_header_t and codes from 100 up address gps_log_data_t.
        // insert, delete and update rely on this split by comparing the code with 100 and 0.
        uriMatcher.addURI(uriString, "h_default", 0);
        uriMatcher.addURI(uriString, "h_q_count", 1);
        uriMatcher.addURI(uriString, "h_q_distinct_count", 2);
        uriMatcher.addURI(uriString, "d_default", 100);
        uriMatcher.addURI(uriString, "d_q_count", 101);
        uriMatcher.addURI(uriString, "d_q_distinct_count", 102);
        uriMatcher.addURI(uriString, "d_u_default", 103);
        // Returns false after registration. The database is not opened here; getDbHelper only
        // builds the helper, and the database opens on the first read or write.
        return false;
    }

    /**
     * データベースプロバイダーからデータを照会します。<br>
     *
     * @param uri           コンテンツ識別URI
     * @param projection    データ取得カラム名
     * @param selection     データ取得条件
     * @param selectionArgs データ取得条件用パラメータ
     * @param sortOrder     ソート順
     * @return 照会結果のカーソル
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The database is opened before the URI is checked, so even an unmatched URI can trigger
        // creation or upgrade of the database.
        final SQLiteDatabase database = getDbHelper().getReadableDatabase();
        final int match = uriMatcher.match(uri);
        String distinct = null;
        // Builds a DISTINCT column list from the projection, used only by code 2. For example,
        // {"uniq_id","version"} gives "distinct uniq_id,version"; a null or empty projection
        // leaves distinct null.
        if (projection != null && projection.length > 0) {
            boolean bofFlg = true;
            StringBuilder sb = new StringBuilder();
            sb.append("distinct ");
            for (String s : projection) {
                if (bofFlg) {
                    bofFlg = false;
                } else {
                    sb.append(",");
                }
                sb.append(s);
            }
            distinct = sb.toString();
        }
        switch (match) {
            // Plain header queries pass projection, selection, arguments and sort order through
            // unchanged, with no grouping or having.
            case 0:
                try {
                    SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
                    sqLiteQueryBuilder.setTables("gps_log_header_t");
                    return sqLiteQueryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
                } catch (SQLException e) {
                }
                break;
            case 100:
                try {
                    SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
                    sqLiteQueryBuilder.setTables("gps_log_data_t");
                    return sqLiteQueryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
                } catch (SQLException e) {
                }
                break;
            // Counts all header rows; selection and selectionArgs are ignored for this code.
            case 1:
                try {
                    String countQuery = SqlQueries.countQuery("gps_log_header_t", null, null);
                    return database.rawQuery(countQuery, null);
                } catch (SQLException e) {
                }
                break;
            // Passes the distinct column list built above, with no condition, to countQuery;
            // selectionArgs are not used.
            case 2:
                try {
                    String countQuery = SqlQueries.countQuery("gps_log_header_t", distinct, null);
                    return database.rawQuery(countQuery, null);
                } catch (SQLException e) {
                }
                break;
            // Counts all data rows, ignoring selection and selectionArgs.
            case 101:
                try {
                    String countQuery = SqlQueries.countQuery("gps_log_data_t", null, null);
                    return database.rawQuery(countQuery, null);
                } catch (SQLException e) {
                }
                break;
            // Unlike code 2, this count ignores distinct. It passes selection to countQuery
            // instead and binds selectionArgs to it.
            case 102:
                try {
                    String countQuery = SqlQueries.countQuery("gps_log_data_t", null, selection);
                    return database.rawQuery(countQuery, selectionArgs);
                } catch (SQLException e) {
                }
                break;
        }

        // Reached for code 103, for unregistered URIs, and after any SQLException caught above.
        return null;
    }

    /**
     * データベースプロバイダーへデータを挿入します。<br>
     *
     * @param uri          コンテンツ識別URI
     * @param initialValue 挿入カラム名と値
     * @return 挿入結果のURI、失敗時はnull
     */
    @Override
    public final Uri insert(Uri uri, ContentValues initialValue) {
        final SQLiteDatabase database = getDbHelper().getWritableDatabase();
        final int match = uriMatcher.match(uri);
        String tableName = null;
        // NO_MATCH is -1, so unregistered URIs leave tableName null. Codes 100 to 103, including
        // d_u_default, write to the data table; codes 0 to 2 write to the header table.
        if (match >= 100) {
            tableName = "gps_log_data_t";
        } else if (match >= 0) {
            tableName = "gps_log_header_t";
        }
        if (tableName != null) {
            try {
                database.beginTransaction();
                try {
                    final long ri = database.insert(tableName, null, initialValue);
                    // Returning before setTransactionSuccessful makes the finally block roll back,
                    // and no change notification is sent.
                    if (ri == -1) {
                        return null;
                    }
                    database.setTransactionSuccessful();
                    // For example, a request to .../d_default that creates row 42 returns and
                    // notifies .../d_default/42.
                    final Uri withAppendedId = ContentUris.withAppendedId(uri, ri);
                    getContext().getContentResolver().notifyChange(withAppendedId, null);
                    return withAppendedId;
                } finally {
                    database.endTransaction();
                }
            } catch (SQLException e) {
            }
        }
        // Also the result for unregistered URIs and for an SQLException, which is caught without
        // rethrowing.
        return null;
    }

    /**
     * データベースプロバイダーからデータを削除します。<br>
     *
     * @param uri           コンテンツ識別URI
     * @param selection     データ削除条件
     * @param selectionArgs データ削除条件用パラメータ
     * @return 削除結果の数、失敗時は -1
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase database = getDbHelper().getWritableDatabase();
        final int match = uriMatcher.match(uri);
        String tableName = null;
        if (match >= 100) {
            tableName = "gps_log_data_t";
        } else if (match >= 0) {
            tableName = "gps_log_header_t";
        }
        if (tableName != null) {
            try {
                database.beginTransaction();
                try {
                    // With a null selection the table's every row is deleted. The count comes back
                    // only after the transaction is marked successful.
                    final int deletedRows = database.delete(tableName, selection, selectionArgs);
                    database.setTransactionSuccessful();
                    return deletedRows;
                } finally {
                    database.endTransaction();
                }
            } catch (SQLException e) {
            }
        } else {
            // An unregistered URI yields 0, the same value as a delete that matched no rows; -1 is
            // returned only for an SQLException.
            return 0;
        }
        return -1;
    }

    /**
     * データベースプロバイダーよりタイプ情報を取得します。<br>
     * この処理は実装していません。<br>
     *
     * @param uri コンテンツ識別URI
     * @return null固定
     */
    @Override
    public final String getType(Uri uri) {
        return null;
    }

    /**
     * データベースプロバイダーへデータを更新します。<br>
     * データベースプロバイダーへデータを更新します。<br>
     *
     * @param uri           コンテンツ識別URI
     * @param values        更新データと更新カラム名
     * @param selection     データ更新条件
     * @param selectionArgs データ更新条件用パラメータ
     * @return 更新結果の数、失敗時は -1
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase database = getDbHelper().getWritableDatabase();
        final int match = uriMatcher.match(uri);
        String tableName = null;
        if (match >= 100) {
            tableName = "gps_log_data_t";
        } else if (match >= 0) {
            tableName = "gps_log_header_t";
        }
        if (tableName != null) {
            try {
                database.beginTransaction();
                try {
                    // Returns the number of rows changed; a null selection updates every row of
                    // the chosen table.
                    final int i = database.update(tableName, values, selection, selectionArgs);
                    database.setTransactionSuccessful();
                    return i;
                } finally {
                    database.endTransaction();
                }
            } catch (SQLException e) {
            }
        } else {
            // As in delete, an unregistered URI gives 0, and -1 is returned only after an
            // SQLException.
            return 0;
        }
        return -1;
    }

    /**
     * Synchronized so that concurrent first calls create a single helper. Version 2 makes
     * SQLiteOpenHelper call onCreate for a new file and onUpgrade for a file last opened at a
     * lower version.
     */
    public final synchronized GpsLogDatabaseHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new GpsLogDatabaseHelper(getContext(), "jaltator_components.db", null, 2);

        }
        return dbHelper;
    }

}
