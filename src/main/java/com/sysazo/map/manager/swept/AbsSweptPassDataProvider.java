/*
 * Content provider for one SQLite table, sweptpass_t, with columns id, lat and lon, served at a
 * single authority URI. Each of query, insert, update and delete first checks the URI against
 * matcher code 1 and returns null or 0 when it does not match. It then works on the database from
 * the helper that onCreate builds, so onCreate must run first. Writes run in a transaction that
 * commits only on success, and an SQLiteFullException in insert or in table creation sets the
 * static databaseFull flag rather than escaping.
 */
package com.sysazo.map.manager.swept;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import database.SqlQueries;

public abstract class AbsSweptPassDataProvider extends ContentProvider {
    private static final String TABLE_NAME = "sweptpass_t";

    public final UriMatcher uriMatcher;
    public DatabaseHelper dbHelper;

    /**
     * Static, so it is shared by every instance and stays set once raised; no code here clears it.
     */
    public static boolean databaseFull;
    public static String authority;

    public AbsSweptPassDataProvider() {
        // The static authority is assigned only in the constructor, so getContentUri returns null
        // until some instance has been created.
        authority = "com.sysazo.local.trafficmap.provider.sweptpass";
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, null, 1);
    }

    public static Uri getContentUri() {
        if (authority == null) {
            return null;
        }

        return Uri.parse("content://" + authority);
    }

    @Override
    public final boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext(), "sysazo_sweptpass.db", null, 1);
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (uriMatcher.match(uri) != 1) {
            return null;
        }

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_NAME);

        try {
            // A SQLException, for example from a malformed selection, is swallowed and reported as
            // a null cursor.
            return qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }
        catch (SQLException ignored) {
            return null;
        }
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (uriMatcher.match(uri) != 1) {
            return null;
        }

        try {
            Uri uriReturn;
            long rowId;

            db.beginTransaction();
            try {
                rowId = db.insert(TABLE_NAME, null, values);
                if (rowId > 0L) {
                    db.setTransactionSuccessful();
                    uriReturn = ContentUris.withAppendedId(uri, rowId);

                    Context context = getContext();
                    if (context != null) {
                        context.getContentResolver().notifyChange(uriReturn, null);
                    }
                    return uriReturn;
                }
            }
            catch (SQLiteFullException e) {
                databaseFull = true;
            }
            finally {
                db.endTransaction();
            }
        }
        catch (SQLException ignored) {}
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (uriMatcher.match(uri) != 1) {
            return 0;
        }

        try {
            int count;

            db.beginTransaction();
            try {
                count = db.update(TABLE_NAME, values, where, whereArgs);
                // Success is marked only after update returns. If update throws, the finally block
                // rolls back and the outer catch returns -1, so a caller can tell failure apart
                // from zero matched rows.
                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
            }
            return count;
        }
        catch (SQLException ignored) {
            return -1;
        }
    }

    @Override
    public final int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (uriMatcher.match(uri) != 1) {
            return 0;
        }

        try {
            int count;

            db.beginTransaction();
            try {
                // A null where removes every row of the table; any SQLException rolls the
                // transaction back and yields -1.
                count = db.delete(TABLE_NAME, where, whereArgs);
                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
            }
            return count;
        }
        catch (SQLException ignored) {
            return -1;
        }
    }

    public final class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // If the disk is full, the transaction rolls back, databaseFull is set and the table
            // is not created.
            db.beginTransaction();

            try {
                db.execSQL(
                        SqlQueries.createTableQuery(
                                TABLE_NAME,
                                new SqlQueries.ColumnDef("id", Integer.class, "PRIMARY KEY NOT NULL", false),
                                new SqlQueries.ColumnDef(Integer.class, "lat"),
                                new SqlQueries.ColumnDef(Integer.class, "lon")
                        )
                );

                db.setTransactionSuccessful();
            } catch (SQLiteFullException e) {
                databaseFull = true;
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }
}
