/*
 * Keeps a history of interchanges in the IC_HISTORY_T table. Entries are added or overwritten one
 * at a time, removed by ic_id, and read back either with rows whose is_sapa flag is set left out,
 * or with every row included. Each method is a suspend function that hands a Callable and the
 * caller's Continuation to CoroutinesRoom.execute. Writes go through a transaction, and the two
 * reads go through a plain cursor. The insert and delete statements are built once in the
 * constructor and shared by every call. Both reads decode a row with the same ten-column mapping
 * that bind uses to write one.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.ichistory.data.IcHistory;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IcHistoryDao_Impl implements IcHistoryDao {
    private final RoomDatabase db;
    /**
     * Compiled once and reused by insert for each history entry it writes.
     */
    private final EntityInsertionAdapter<IcHistory> insertionAdapterOfIcHistory;
    /**
     * The DELETE has one placeholder, which deleteIc binds to the id before running it.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteIc;

    public IcHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfIcHistory = new EntityInsertionAdapter<IcHistory>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides on a unique or primary key replaces the
                // stored one, so an existing history entry is overwritten by insert.
                return "INSERT OR REPLACE INTO `IC_HISTORY_T` (`ic_id`,`ic_name`,`is_entrance_ic`,`is_exit_ic`,`is_jct`,`is_sapa`,`road_id`,`lat`,`lon`,`sapa_directions`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IcHistory value) {
                if (value.getIcId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getIcId());
                }
                if (value.getIcName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getIcName());
                }
                // These flags are primitive booleans, so they are never NULL: true is stored as 1
                // and false as 0. The is_sapa filter in selectAllIc depends on exactly these two
                // values.
                statement.bindLong(3, value.isEntranceIc() ? 1 : 0);
                statement.bindLong(4, value.isExitIc() ? 1 : 0);
                statement.bindLong(5, value.isJct() ? 1 : 0);
                statement.bindLong(6, value.isSapa() ? 1 : 0);
                // The road name is written into the road_id column, and both reads pass road_id
                // back into the same constructor position.
                if (value.getRoadName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getRoadName());
                }
                // Latitude and longitude are primitive ints widened to long, so they are never
                // stored as NULL.
                statement.bindLong(8, (long) value.getLat());
                statement.bindLong(9, (long) value.getLon());
                if (value.getSapaDirections() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSapaDirections());
                }
            }
        };
        this.preparedStmtOfDeleteIc = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM IC_HISTORY_T WHERE ic_id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IcHistory icHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A single row is written inside a transaction. If the insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the row back.
                IcHistoryDao_Impl.this.db.beginTransaction();
                try {
                    IcHistoryDao_Impl.this.insertionAdapterOfIcHistory.insert(icHistory);
                    IcHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IcHistoryDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteIc(final String icId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is borrowed from the shared holder and must be released after the
                // transaction ends, which the finally block does even on failure.
                SupportSQLiteStatement acquire = IcHistoryDao_Impl.this.preparedStmtOfDeleteIc.acquire();
                String id = icId;
                // A null id binds NULL. In SQL, ic_id = NULL is never true, so that call deletes
                // nothing.
                if (id == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, id);
                }
                IcHistoryDao_Impl.this.db.beginTransaction();
                try {
                    // Deletes every row with the given ic_id, which could be zero rows or several.
                    // The count is not returned to the caller.
                    acquire.executeUpdateDelete();
                    IcHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IcHistoryDao_Impl.this.db.endTransaction();
                    IcHistoryDao_Impl.this.preparedStmtOfDeleteIc.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object selectAllIc(Continuation<? super List<IcHistory>> continuation) {
        // Because bind stores is_sapa only as 1 or 0, this filter returns exactly the rows saved
        // with isSapa false.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM IC_HISTORY_T WHERE is_sapa != 1", 0);
        CancellationSignal signal = new CancellationSignal();
        // The flag is false because this read runs outside the transaction path used by the
        // writes.
        return CoroutinesRoom.execute(this.db, false, signal, new Callable<List<IcHistory>>() {
            @Override
            public List<IcHistory> call() throws Exception {
                Cursor cursor = DBUtil.query(IcHistoryDao_Impl.this.db, query, false, null);
                try {
                    // Columns are resolved by name once per query. A missing column throws here
                    // before any row is read.
                    int indexOfIcId = CursorUtil.getColumnIndexOrThrow(cursor, "ic_id");
                    int indexOfIcName = CursorUtil.getColumnIndexOrThrow(cursor, "ic_name");
                    int indexOfIsEntranceIc = CursorUtil.getColumnIndexOrThrow(cursor, "is_entrance_ic");
                    int indexOfIsExitIc = CursorUtil.getColumnIndexOrThrow(cursor, "is_exit_ic");
                    int indexOfIsJct = CursorUtil.getColumnIndexOrThrow(cursor, "is_jct");
                    int indexOfIsSapa = CursorUtil.getColumnIndexOrThrow(cursor, "is_sapa");
                    int indexOfRoadId = CursorUtil.getColumnIndexOrThrow(cursor, "road_id");
                    int indexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int indexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                    int indexOfSapaDirections = CursorUtil.getColumnIndexOrThrow(cursor, "sapa_directions");
                    // Sized from the row count. When no rows match, the result is an empty list.
                    ArrayList<IcHistory> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The argument order matches the bind order. Stored flags are turned back
                        // into booleans by comparing them with 0, and lat and lon come back
                        // through getInt.
                        result.add(new IcHistory(cursor.isNull(indexOfIcId) ? null : cursor.getString(indexOfIcId), cursor.isNull(indexOfIcName) ? null : cursor.getString(indexOfIcName), cursor.getInt(indexOfIsEntranceIc) != 0, cursor.getInt(indexOfIsExitIc) != 0, cursor.getInt(indexOfIsJct) != 0, cursor.getInt(indexOfIsSapa) != 0, cursor.isNull(indexOfRoadId) ? null : cursor.getString(indexOfRoadId), cursor.getInt(indexOfLat), cursor.getInt(indexOfLon), cursor.isNull(indexOfSapaDirections) ? null : cursor.getString(indexOfSapaDirections)));
                    }
                    return result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen even if building an
                    // entry throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object selectAllIcSapa(Continuation<? super List<IcHistory>> continuation) {
        // This query has no WHERE clause, so it returns every stored entry, including the ones
        // selectAllIc leaves out.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM IC_HISTORY_T", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.db, false, signal, new Callable<List<IcHistory>>() {
            @Override
            public List<IcHistory> call() throws Exception {
                Cursor cursor = DBUtil.query(IcHistoryDao_Impl.this.db, query, false, null);
                try {
                    int indexOfIcId = CursorUtil.getColumnIndexOrThrow(cursor, "ic_id");
                    int indexOfIcName = CursorUtil.getColumnIndexOrThrow(cursor, "ic_name");
                    int indexOfIsEntranceIc = CursorUtil.getColumnIndexOrThrow(cursor, "is_entrance_ic");
                    int indexOfIsExitIc = CursorUtil.getColumnIndexOrThrow(cursor, "is_exit_ic");
                    int indexOfIsJct = CursorUtil.getColumnIndexOrThrow(cursor, "is_jct");
                    int indexOfIsSapa = CursorUtil.getColumnIndexOrThrow(cursor, "is_sapa");
                    int indexOfRoadId = CursorUtil.getColumnIndexOrThrow(cursor, "road_id");
                    int indexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int indexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                    int indexOfSapaDirections = CursorUtil.getColumnIndexOrThrow(cursor, "sapa_directions");
                    ArrayList<IcHistory> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Uses the same row mapping as selectAllIc, so any change to the columns
                        // has to be made in both places.
                        result.add(new IcHistory(cursor.isNull(indexOfIcId) ? null : cursor.getString(indexOfIcId), cursor.isNull(indexOfIcName) ? null : cursor.getString(indexOfIcName), cursor.getInt(indexOfIsEntranceIc) != 0, cursor.getInt(indexOfIsExitIc) != 0, cursor.getInt(indexOfIsJct) != 0, cursor.getInt(indexOfIsSapa) != 0, cursor.isNull(indexOfRoadId) ? null : cursor.getString(indexOfRoadId), cursor.getInt(indexOfLat), cursor.getInt(indexOfLon), cursor.isNull(indexOfSapaDirections) ? null : cursor.getString(indexOfSapaDirections)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
