/*
 * Caches annotation tile data and related metadata as strings in a local SQLite store, held in two
 * tables: "annotation" for tile data keyed by language and mesh code, and "meta" for JSON
 * metadata. Every public method is synchronized on the provider and gets its database from one
 * shared open helper. Any exception is swallowed, so failures show up only as null, an empty list
 * or a silently skipped write. Reading a tile through findMainData refreshes its timestamp.
 * insertMainData first evicts the oldest rows by that timestamp once the table is full, which
 * makes the main table behave like a size-capped least-recently-used cache.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.ArrayList;
import java.util.List;

public class NTMapAnnotationProvider {

    /**
     * タイルメインのレコード数上限
     */
    private static final int MAIN_TABLE_RECORD_MAX = 3000;

    /**
     * Single open helper behind every read and write, so all methods share one database
     * connection.
     */
    private NTMapAnnotationDatabase mOpenHelper;

    public NTMapAnnotationProvider(Context context) {
        mOpenHelper = new NTMapAnnotationDatabase(context);
    }

    /**
     * Runs before each main-table insert and prunes a fixed block of rows once the count reaches
     * the cap, rather than one row per insert.
     */
    private void checkMainTableRecordSize() {
        final SQLiteDatabase database = mOpenHelper.getReadableDatabase();
        final long count = DatabaseUtils.queryNumEntries(database, "annotation");
        if (count >= MAIN_TABLE_RECORD_MAX) {
            // 3000 * 0.2f = 600.0f, cast to 600 rows removed per pruning pass.
            final int itemSize = (int) (MAIN_TABLE_RECORD_MAX * 0.2f);
            deleteMainData(itemSize);
        }
    }

    /**
     * Deletes the rows whose _id falls among the count rows with the smallest timestamp, which are
     * the oldest written or least recently read. The count goes in as a string bind argument for
     * LIMIT. A failure here is swallowed, so the caller's insert still runs.
     */
    private void deleteMainData(int count) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("annotation._id IN ");
            sql.append("(SELECT _id FROM ");
            sql.append("annotation");
            sql.append(" ORDER BY timestamp LIMIT ?)");
            sql.append(";");

            database.delete("annotation", sql.toString(),
                    new String[]{"" + count});
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Marks every row for this language and mesh as just used, moving it to the back of the
     * eviction order. It has no lock of its own and is reached only from findMainData, which
     * already holds the provider's lock.
     */
    private void updateTimeStamp(NTMapAnnotationKey key, String code) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE ");
            sql.append("annotation");
            sql.append(" SET ");
            sql.append("timestamp=CURRENT_TIMESTAMP");
            sql.append(" WHERE ");
            sql.append("language=? AND mesh=?");

            database.execSQL(sql.toString(), new Object[]{
                    key.getLang(),
                    code,
            });
        } catch (Exception e) {
            // Nop.
        }
    }

    public synchronized void deleteAllMainData() {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.delete("annotation", null, null);
        } catch (Exception e) {
            // Nop.
        }
    }

    public synchronized void deleteAllMetaData() {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.delete("meta", null, null);
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Removes this language's tiles whose region column equals the region string of NTMapRegion's
     * empty region.
     */
    public synchronized void deleteEmptyMainData(NTMapAnnotationKey key) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.delete("annotation",
                    "language = ? AND "
                            + "region = ?",
                    new String[]{
                            key.getLang(),
                            NTMapRegion.createEmptyRegion().getRegion()
                    });
        } catch (Exception e) {
            // Nop.
        }
    }

    public synchronized void deleteMainDataByMesh(NTMapAnnotationKey key, String meshCode) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.delete("annotation",
                    "language = ? AND "
                            + "mesh = ?",
                    new String[]{
                            key.getLang(),
                            meshCode
                    });
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Matches any row whose region contains the given string as a substring, so a short region
     * value can also match longer ones. SQL LIKE wildcards inside the argument ('%' and '_') still
     * act as wildcards.
     */
    public synchronized void deleteMainDataByRegion(NTMapAnnotationKey key, String region) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.delete("annotation",
                    "region LIKE '%' || ? || '%' AND "
                            + "language = ?",
                    new String[]{
                            region,
                            key.getLang()
                    });
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Uses the same substring-style region match as deleteMainDataByRegion, applied to the meta
     * table.
     */
    public synchronized void deleteMetaDataByRegion(NTMapAnnotationKey key, String region) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.delete("meta",
                    "region LIKE '%' || ? || '%' AND "
                            + "language = ?",
                    new String[]{
                            region,
                            key.getLang()
                    });
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Closes the shared connection that the helper hands out.
     */
    public synchronized void destroy() {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();
            database.close();
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Returns the data column of a row matching language and mesh, or null when nothing matches or
     * the query throws.
     */
    public synchronized String findMainData(NTMapAnnotationKey key, String meshCode) {
        Cursor cursor = null;
        String data = null;
        try {
            SQLiteDatabase database = mOpenHelper.getReadableDatabase();

            StringBuilder selection = new StringBuilder();
            selection.append("SELECT * FROM ");
            selection.append("annotation");
            selection.append(" WHERE ");
            selection.append("(");
            selection.append("language=?");
            selection.append(" AND ");
            selection.append("mesh=?");
            selection.append(")");
            cursor = database.rawQuery(selection.toString(), new String[]{
                    key.getLang(),
                    meshCode
            });

            int dataIndex = cursor.getColumnIndex("data");
            // Only the first matching row is read; any further duplicates are ignored.
            if (cursor.moveToNext()) {
                data = cursor.getString(dataIndex);
            }

            // タイムスタンプの更新.
            updateTimeStamp(key, meshCode);
        } catch (Exception e) {
            // Nop.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Returns every meta_json value in the meta table regardless of language or region. The list
     * is empty when the table is empty or the query fails.
     */
    public synchronized List<String> findMetaData() {
        Cursor cursor = null;
        List<String> metaList = new ArrayList<>();
        try {
            SQLiteDatabase database = mOpenHelper.getReadableDatabase();

            StringBuilder selection = new StringBuilder();
            selection.append("SELECT * FROM ");
            selection.append("meta");
            cursor = database.rawQuery(selection.toString(), null);
            int metaIndex = cursor.getColumnIndex("meta_json");
            while (cursor.moveToNext()) {
                metaList.add(cursor.getString(metaIndex));
            }
        } catch (Exception e) {
            // Nop.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return metaList;
    }

    public synchronized void insertMainData(NTMapAnnotationKey key, String mesh, String region, String data) {
        try {
            // テーブル上限件数を超えていたら必要な件数分削除.
            checkMainTableRecordSize();

            SQLiteDatabase database = mOpenHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("language", key.getLang());
            values.put("mesh", mesh);
            values.put("region", region);
            values.put("data", data);
            database.insert("annotation", null, values);
        } catch (Exception e) {
            // Nop.
        }
    }

    /**
     * Unlike the main table, the meta table has no size check before insert.
     */
    public synchronized void insertMetaData(NTMapAnnotationKey key, String region, String identifier, String metaJson) {
        try {
            SQLiteDatabase database = mOpenHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("language", key.getLang());
            values.put("region", region);
            values.put("identifier", identifier);
            values.put("meta_json", metaJson);
            database.insert("meta", null, values);
        } catch (Exception e) {
            // Nop.
        }
    }

}
