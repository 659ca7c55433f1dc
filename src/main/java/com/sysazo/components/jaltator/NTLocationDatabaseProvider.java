/*
 * Stores locations in a single location_t table in its own SQLite database and exposes it through
 * a ContentProvider. No operation reads the request URI to choose a table; insert uses it only to
 * build the returned row URI. Each write runs in its own transaction. An SQLException is reported
 * as -1 or null instead of being thrown.
 */
package com.sysazo.components.jaltator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import database.SqlQueries;

public class NTLocationDatabaseProvider extends ContentProvider {

    /**
     * ロケーションデータベースハンドラ
     *
     */
    public final class LocationDatabaseHelper extends SQLiteOpenHelper {

        public LocationDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL(createLocationTableSql());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static final String TABLE_NAME = "location_t";

    public static String createLocationTableSql() {
        // id is declared PRIMARY KEY NOT NULL. An insert that repeats an existing id or omits id
        // fails, and insert then returns null.
        return SqlQueries.createTableQuery(
                TABLE_NAME,
                new SqlQueries.ColumnDef("id", Integer.class, "PRIMARY KEY NOT NULL", false),
                new SqlQueries.ColumnDef(Integer.class, "lat"),
                new SqlQueries.ColumnDef(Integer.class, "lon"),
                new SqlQueries.ColumnDef(Integer.class, "time_stamp"));
    }

    /**
     * Created by getDbHelper, at the latest when onCreate runs.
     */
    public LocationDatabaseHelper dbHelper;

    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        final SQLiteDatabase db = getDbHelper().getWritableDatabase();
        try {
            db.beginTransaction();
            try {
                // A null selection removes every row of location_t.
                final int count = db.delete(TABLE_NAME, selection, selectionArgs);
                db.setTransactionSuccessful();
                return count;
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            // -1 signals an SQLException, distinct from 0 matched rows.
            return -1;
        }
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues initialValues) {
        final SQLiteDatabase db = getDbHelper().getWritableDatabase();
        try {
            db.beginTransaction();
            try {
                final long rowId = db.insert(TABLE_NAME, null, initialValues);
                // Returning here skips setTransactionSuccessful, so the transaction rolls back and
                // no change is notified.
                if (rowId == -1) {
                    return null;
                }
                db.setTransactionSuccessful();
                final Uri rowUri = ContentUris.withAppendedId(uri, rowId);
                getContext().getContentResolver().notifyChange(rowUri, null);
                return rowUri;
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public final boolean onCreate() {
        // Builds the helper early without opening the database; the file is created or opened on
        // the first query or write.
        getDbHelper();
        return false;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        final SQLiteDatabase db = getDbHelper().getReadableDatabase();
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(TABLE_NAME);
        try {
            // Projection, selection and sort order go straight to location_t, whatever the URI is.
            return queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        final SQLiteDatabase db = getDbHelper().getWritableDatabase();
        try {
            db.beginTransaction();
            try {
                final int count = db.update(TABLE_NAME, values, selection, selectionArgs);
                db.setTransactionSuccessful();
                return count;
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            return -1;
        }
    }

    public final LocationDatabaseHelper getDbHelper() {
        if (this.dbHelper == null) {
            // A new file gets location_t from onCreate. Because the version stays 1, the empty
            // onUpgrade is not called on files created here.
            this.dbHelper = new LocationDatabaseHelper(getContext(), "sysazo_location.db", null, 1);
        }
        return this.dbHelper;
    }
}
