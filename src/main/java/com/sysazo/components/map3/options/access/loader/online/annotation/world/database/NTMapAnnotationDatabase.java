package com.sysazo.components.map3.options.access.loader.online.annotation.world.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the annotation cache: the "annotation" table holds each mesh's data of a region
 * in a language (stamped when last read), the "meta" table each region's meta JSON.
 */
public class NTMapAnnotationDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "map_annotation.db";
    private static final int DATABASE_VERSION = 1;

    public NTMapAnnotationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE annotation (_id INTEGER PRIMARY KEY AUTOINCREMENT, language TEXT, mesh TEXT,"
                + " region TEXT, data TEXT, timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE TABLE meta (_id INTEGER PRIMARY KEY AUTOINCREMENT, language TEXT, region TEXT,"
                + " identifier TEXT, meta_json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
