/*
 * An SQLiteOpenHelper that, on first creation of the database, builds the uuid table inside a
 * transaction. Its upgrade hook does nothing, so raising the version leaves the existing schema
 * and rows untouched.
 */
package app.deviceid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UuidDatabaseHelper extends SQLiteOpenHelper {

    public UuidDatabaseHelper(Context context, String dbName, SQLiteDatabase.CursorFactory cursorFactory, int dbVersion) {
        super(context, dbName, cursorFactory, dbVersion);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Inside a transaction, the table creation is committed only if execSQL succeeds. If it
        // throws, endTransaction in finally rolls it back.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL(UuidTable.createTableSql);
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
