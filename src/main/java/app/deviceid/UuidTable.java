/*
 * Wraps one SQLite table of uuid strings, keyed by an autoincrementing _id, in a database named by
 * LayerItem.getDatabaseName. It offers insert, query-all and clear, each of which opens the
 * database through the helper at version 1.
 */
package app.deviceid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import strings.StringFormatter;

public final class UuidTable {

    private static final String UUID_TABLE = "uuid_table";
    /**
     * The uuid column is not null, so an insert whose values lack "uuid" fails on that constraint.
     */
    public static final String createTableSql = "create table " + UUID_TABLE + "(_id integer primary key autoincrement not null, uuid text not null)";
    public static final String insertSql = "insert into " + UUID_TABLE + "(uuid) values ( ? )";
    public static final String selectAllSql = StringFormatter.join("select * from ", UUID_TABLE);

    public final UuidDatabaseHelper helper;
    public final Context context;

    public UuidTable(Context context, int resourceIdForAppName) {
        this.context = context;
        String dbName = LayerItem.getDatabaseName(resourceIdForAppName);
        helper = new UuidDatabaseHelper(context, dbName, null, 1);
    }

    public final void insert(ContentValues values) {
        final SQLiteDatabase db = helper.getWritableDatabase();
        // Only the "uuid" entry of values is used; any other keys are ignored.
        String[] selectTuple = {values.getAsString("uuid")};
        db.execSQL(insertSql, selectTuple);
    }

    public final Cursor query(Uri uri) {
        final SQLiteDatabase db = helper.getReadableDatabase();
        // Every row is returned, unfiltered. The caller owns the cursor and must close it.
        final Cursor cursor = db.rawQuery(selectAllSql, null);
        // Observers of this uri can use the notification uri to learn when to re-query after a
        // change is notified.
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    public final void clear() {
        final SQLiteDatabase db = helper.getWritableDatabase();
        // A null where clause deletes every row but leaves the table in place.
        db.delete(UUID_TABLE, null, null);
    }
}
