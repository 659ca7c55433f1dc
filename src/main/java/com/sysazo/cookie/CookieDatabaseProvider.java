/*
 * Exposes one SQLite table of cookie rows (version, domain, path, name, value, expires, secure)
 * through a ContentProvider, plus two read-only URIs that answer with the row count and the last
 * inserted row id. The UriMatcher built in the constructor routes each call, and any URI it does
 * not know falls to the default branch of each switch. Every data operation reaches the database
 * through getDbHelper, so the file is opened lazily on first use rather than in onCreate. Delete,
 * insert and update each run inside their own transaction and swallow SQLException, which leaves
 * the method's starting result (-1 or null) in place.
 */
package com.sysazo.cookie;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class CookieDatabaseProvider extends ContentProvider {

    public static final int DEFAULT_ROW_ID;
    private static final String AUTHORITY = "com.sysazo.local.trafficmap.provider.cookie";
    private static final String KEY_LAST_ROW_ID = "last_row_id";
    private static final String KEY_QUERY_COUNT = "query_count";
    private static final String MATCH_TABLE_KEY = null;
    /**
     * Match codes returned by uriMatcher.match; each switch below branches on these, and
     * UriMatcher.NO_MATCH (-1) lands in default.
     */
    private static final int MATCH_TABLE = 1;
    private static final int MATCH_QUERY_COUNT_KEY = 2;
    private static final int MATCH_LAST_ROW_ID_KEY = 3;

    public final UriMatcher uriMatcher;
    /**
     * Stays null until the first data call, when getDbHelper creates it under the provider's lock.
     */
    public DatabaseHelper dbHelper = null;

    /**
     * Owns the schema: onCreate builds the single table the first time the file is opened, and the
     * empty upgrade and downgrade hooks mean the existing schema is kept unchanged whatever
     * version is stored.
     */
    public final class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DB_FILE_NAME = "sysazo_cookie.db";
        private static final int DB_VERSION = 1;

        private static final String TBL_NAME = "nt_cookie_t";

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
            super(context, name, cursorFactory, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper already runs onCreate inside its own transaction, so this one nests
            // within it; if execSQL throws, setTransactionSuccessful is skipped and endTransaction
            // rolls the creation back.
            db.beginTransaction();
            try {
                int defaultRowId = DEFAULT_ROW_ID;
                // AUTOINCREMENT makes SQLite never reuse an id, even after rows are deleted, so
                // the ids returned by insert and last_insert_rowid keep growing.
                db.execSQL("CREATE TABLE " + TBL_NAME + " (" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "version INTEGER," +
                        "domain TEXT," +
                        "path TEXT," +
                        "name TEXT," +
                        "value TEXT," +
                        "expires INTEGER," +
                        "secure INTEGER" +
                        " );");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Overriding with an empty body stops the base class from throwing on a downgrade, so an
         * older build can open a newer file as it is.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

    static {
        DEFAULT_ROW_ID = 0;
    }

    /**
     * Registers three routes: the bare authority for the table, /query_count for the row count and
     * /last_row_id for the last inserted id.
     */
    public CookieDatabaseProvider() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, MATCH_TABLE_KEY, MATCH_TABLE);
        uriMatcher.addURI(AUTHORITY, KEY_QUERY_COUNT, MATCH_QUERY_COUNT_KEY);
        uriMatcher.addURI(AUTHORITY, KEY_LAST_ROW_ID, MATCH_LAST_ROW_ID_KEY);
    }

    /**
     * Synchronized so that two binder threads making their first call at once create only one
     * helper and share one database.
     */
    public final DatabaseHelper getDbHelper() {
        synchronized (this) {
            if (dbHelper == null) {
                dbHelper = new DatabaseHelper(getContext(), DatabaseHelper.DB_FILE_NAME, null, DatabaseHelper.DB_VERSION);
            }
            return dbHelper;
        }
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Stays -1 when an SQLException is caught, which lets a caller tell a failure apart from
        // the 0 returned for an unmatched URI.
        int deleteNum = -1;

        final SQLiteDatabase db = getDbHelper().getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE: {
                try {
                    db.beginTransaction();
                    int count;
                    try {
                        // A null selection deletes every row; the result is the number of rows
                        // removed, e.g. 3 when domain=? matches three cookies.
                        count = db.delete(DatabaseHelper.TBL_NAME, selection, selectionArgs);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    deleteNum = count;
                } catch (SQLException e) {
                }
                break;
            }
            default:
                deleteNum = 0;
                break;
        }

        return deleteNum;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues initialValues) {
        final SQLiteDatabase db = getDbHelper().getWritableDatabase();
        Uri insertUri = null;

        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE: {
                try {
                    db.beginTransaction();
                    Uri rowUri;
                    try {
                        // SQLiteDatabase.insert returns -1 on failure rather than throwing; a
                        // failed insert answers null.
                        long rowId = db.insert(DatabaseHelper.TBL_NAME, null, initialValues);
                        if (rowId == -1) {
                            // Returning here still runs the finally block, and since
                            // setTransactionSuccessful was skipped, endTransaction rolls back; the
                            // caller gets null.
                            return null;
                        }
                        db.setTransactionSuccessful();
                        rowUri = ContentUris.withAppendedId(uri, rowId);
                        getContext().getContentResolver().notifyChange(rowUri, null);
                    } finally {
                        db.endTransaction();
                    }
                    insertUri = rowUri;
                } catch (SQLException e) {
                }
                break;
            }
            default:
                break;
        }

        // Null for unmatched URIs or when the insert fails.
        return insertUri;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor stays null for an unmatched URI or when the query throws SQLException.
        final SQLiteDatabase db = getDbHelper().getReadableDatabase();
        Cursor cursor = null;
        switch(uriMatcher.match(uri)) {
            case MATCH_TABLE: {
                final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables(DatabaseHelper.TBL_NAME);
                try {
                    cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                } catch (SQLException e) {
                }
                break;
            }
            case MATCH_QUERY_COUNT_KEY: {
                try {
                    // Answers one row with one column holding the total, e.g. 5 when the table has
                    // five cookies.
                    cursor = db.rawQuery("select count(*) from " + DatabaseHelper.TBL_NAME + ";", null);
                } catch (SQLException e) {
                }
                break;
            }
            case MATCH_LAST_ROW_ID_KEY: {
                try {
                    // SQLite reports the rowid of the latest successful insert on the connection
                    // that runs this query, or 0 if that connection has inserted nothing.
                    cursor = db.rawQuery("select last_insert_rowid();", null);
                } catch (SQLException e) {
                }
                break;
            }
            default:
                break;
        }
        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Same -1 failure sentinel as delete; an unmatched URI answers 0 instead.
        int updateNum = -1;

        final SQLiteDatabase db = getDbHelper().getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE: {
                try {
                    db.beginTransaction();
                    int count;
                    try {
                        // A null selection updates every row; the result counts the rows changed.
                        count = db.update(DatabaseHelper.TBL_NAME, values, selection, selectionArgs);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    updateNum = count;
                } catch (SQLException e) {
                }
                break;
            }
            default:
                updateNum = 0;
                break;
        }

        return updateNum;
    }

}
