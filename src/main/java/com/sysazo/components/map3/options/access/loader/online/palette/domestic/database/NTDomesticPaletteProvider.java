package com.sysazo.components.map3.options.access.loader.online.palette.domestic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * The domestic palettes last fetched, kept in a database on the device: one palette's zip data a
 * key (name, language, density, worldwide flag).
 */
public class NTDomesticPaletteProvider {

    private static final String DATABASE_NAME = "domestic_palette.db";
    private static final String TABLE = "palette";
    private static final String WHERE_KEY = "name = ? AND language = ? AND density = ? AND worldwide = ?";

    private final SQLiteOpenHelper mOpenHelper;

    public NTDomesticPaletteProvider(Context context) {
        mOpenHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (name TEXT NOT NULL, language TEXT NOT NULL, density TEXT NOT NULL,"
                        + " worldwide INTEGER NOT NULL, data BLOB NOT NULL, PRIMARY KEY (name, language, density, worldwide))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static String[] keyArgs(NTPaletteKey key) {
        return new String[] {key.getName(), key.getLang(), Float.toString(key.getDensity()), key.isWorldwideEnable() ? "1" : "0"};
    }

    /** The palette's zip data kept for the key, or null. */
    public synchronized byte[] findMainData(NTPaletteKey key) {
        try (Cursor cursor = mOpenHelper.getReadableDatabase().query(TABLE, new String[] {"data"}, WHERE_KEY, keyArgs(key), null, null, null)) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps the palette's zip data for the key, in place of what was kept for it. */
    public synchronized void insertMainData(NTPaletteKey key, byte[] data) {
        String[] args = keyArgs(key);
        ContentValues values = new ContentValues();
        values.put("name", args[0]);
        values.put("language", args[1]);
        values.put("density", args[2]);
        values.put("worldwide", key.isWorldwideEnable() ? 1 : 0);
        values.put("data", data);
        try {
            mOpenHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // A palette that can't be kept is fetched again next time.
        }
    }

    public synchronized void deleteAllMainData() {
        try {
            mOpenHelper.getWritableDatabase().delete(TABLE, null, null);
        } catch (Exception e) {
            // Nothing kept, nothing to delete.
        }
    }

    public synchronized void destroy() {
        mOpenHelper.close();
    }
}
