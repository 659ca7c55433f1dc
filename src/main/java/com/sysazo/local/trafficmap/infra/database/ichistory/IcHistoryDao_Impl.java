package com.sysazo.local.trafficmap.infra.database.ichistory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.ichistory.data.IcHistory;

import f6.a_2;
import f6.b_2;

import i6.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for IC_HISTORY_T. Unlike the fare table, the four flags and lat/lon are non-nullable
 * here and are always stored as plain values.
 */
public final class IcHistoryDao_Impl implements IcHistoryDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<IcHistory> insertionAdapterOfIcHistory;
    private final SharedSQLiteStatement preparedStmtOfDeleteIc;

    public IcHistoryDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfIcHistory = new EntityInsertionAdapter<IcHistory>(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that collides on a unique or primary key throws instead of
                // replacing the stored one, so an existing history entry is never overwritten by
                // insert.
                return "INSERT OR ABORT INTO `IC_HISTORY_T` (`ic_id`,`ic_name`,`is_entrance_ic`,`is_exit_ic`,`is_jct`,`is_sapa`,`road_id`,`lat`,`lon`,`sapa_directions`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 statement, IcHistory value) {
                if (value.getIcId() == null) {
                    statement.N0(1);
                } else {
                    statement.j0(1, value.getIcId());
                }
                if (value.getIcName() == null) {
                    statement.N0(2);
                } else {
                    statement.j0(2, value.getIcName());
                }
                // Flags are written as 1 or 0 with no NULL case. selectAllIc relies on is_sapa
                // holding exactly 1 for SAPA rows.
                statement.v0(3, value.isEntranceIc() ? 1 : 0);
                statement.v0(4, value.isExitIc() ? 1 : 0);
                statement.v0(5, value.isJct() ? 1 : 0);
                statement.v0(6, value.isSapa() ? 1 : 0);
                if (value.getRoadName() == null) {
                    statement.N0(7);
                } else {
                    statement.j0(7, value.getRoadName());
                }
                // Coordinates are widened to long for binding; the stored value is the same
                // integer.
                statement.v0(8, (long) value.getLat());
                statement.v0(9, (long) value.getLon());
                if (value.getSapaDirections() == null) {
                    statement.N0(10);
                } else {
                    statement.j0(10, value.getSapaDirections());
                }
            }
        };
        // One shared DELETE statement; its single placeholder is rebound on every deleteIc call.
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
        return CoroutinesRoom.b(this.db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Even a single-row insert runs in a transaction, so a failed insert is rolled
                // back and leaves no partial state.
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
        return CoroutinesRoom.b(this.db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Rows whose ic_id is NULL can never be removed here, because SQL's = never
                // matches NULL.
                f_2 acquire = IcHistoryDao_Impl.this.preparedStmtOfDeleteIc.acquire();
                String id = icId;
                if (id == null) {
                    acquire.N0(1);
                } else {
                    acquire.j0(1, id);
                }
                IcHistoryDao_Impl.this.db.beginTransaction();
                try {
                    acquire.o();
                    IcHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IcHistoryDao_Impl.this.db.endTransaction();
                    // Released after endTransaction, inside finally, so the shared statement is
                    // returned even when the delete throws.
                    IcHistoryDao_Impl.this.preparedStmtOfDeleteIc.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object selectAllIc(Continuation<? super List<IcHistory>> continuation) {
        // Excludes rows flagged as SAPA. Since insert writes only 0 or 1, this returns exactly the
        // rows stored with 0; selectAllIcSapa drops the filter.
        final RoomSQLiteQuery query = RoomSQLiteQuery.n(0, "SELECT * FROM IC_HISTORY_T WHERE is_sapa != 1");
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.a(this.db, signal, new Callable<List<IcHistory>>() {
            @Override
            public List<IcHistory> call() throws Exception {
                Cursor cursor = b_2.b(IcHistoryDao_Impl.this.db, query);
                try {
                    int indexOfIcId = a_2.a(cursor, "ic_id");
                    int indexOfIcName = a_2.a(cursor, "ic_name");
                    int indexOfIsEntranceIc = a_2.a(cursor, "is_entrance_ic");
                    int indexOfIsExitIc = a_2.a(cursor, "is_exit_ic");
                    int indexOfIsJct = a_2.a(cursor, "is_jct");
                    int indexOfIsSapa = a_2.a(cursor, "is_sapa");
                    int indexOfRoadId = a_2.a(cursor, "road_id");
                    int indexOfLat = a_2.a(cursor, "lat");
                    int indexOfLon = a_2.a(cursor, "lon");
                    int indexOfSapaDirections = a_2.a(cursor, "sapa_directions");
                    ArrayList<IcHistory> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Flags, lat and lon are read without null checks because insert always
                        // writes them; only the text columns may be NULL.
                        result.add(new IcHistory(cursor.isNull(indexOfIcId) ? null : cursor.getString(indexOfIcId), cursor.isNull(indexOfIcName) ? null : cursor.getString(indexOfIcName), cursor.getInt(indexOfIsEntranceIc) != 0, cursor.getInt(indexOfIsExitIc) != 0, cursor.getInt(indexOfIsJct) != 0, cursor.getInt(indexOfIsSapa) != 0, cursor.isNull(indexOfRoadId) ? null : cursor.getString(indexOfRoadId), cursor.getInt(indexOfLat), cursor.getInt(indexOfLon), cursor.isNull(indexOfSapaDirections) ? null : cursor.getString(indexOfSapaDirections)));
                    }
                    return result;
                } finally {
                    // Closed in finally, so the cursor is released even if building an IcHistory
                    // throws.
                    cursor.close();
                    query.x();
                }
            }
        }, continuation);
    }

    @Override
    public Object selectAllIcSapa(Continuation<? super List<IcHistory>> continuation) {
        // Same column mapping as selectAllIc but without the is_sapa filter, so SAPA rows are
        // included.
        final RoomSQLiteQuery query = RoomSQLiteQuery.n(0, "SELECT * FROM IC_HISTORY_T");
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.a(this.db, signal, new Callable<List<IcHistory>>() {
            @Override
            public List<IcHistory> call() throws Exception {
                Cursor cursor = b_2.b(IcHistoryDao_Impl.this.db, query);
                try {
                    int indexOfIcId = a_2.a(cursor, "ic_id");
                    int indexOfIcName = a_2.a(cursor, "ic_name");
                    int indexOfIsEntranceIc = a_2.a(cursor, "is_entrance_ic");
                    int indexOfIsExitIc = a_2.a(cursor, "is_exit_ic");
                    int indexOfIsJct = a_2.a(cursor, "is_jct");
                    int indexOfIsSapa = a_2.a(cursor, "is_sapa");
                    int indexOfRoadId = a_2.a(cursor, "road_id");
                    int indexOfLat = a_2.a(cursor, "lat");
                    int indexOfLon = a_2.a(cursor, "lon");
                    int indexOfSapaDirections = a_2.a(cursor, "sapa_directions");
                    ArrayList<IcHistory> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new IcHistory(cursor.isNull(indexOfIcId) ? null : cursor.getString(indexOfIcId), cursor.isNull(indexOfIcName) ? null : cursor.getString(indexOfIcName), cursor.getInt(indexOfIsEntranceIc) != 0, cursor.getInt(indexOfIsExitIc) != 0, cursor.getInt(indexOfIsJct) != 0, cursor.getInt(indexOfIsSapa) != 0, cursor.isNull(indexOfRoadId) ? null : cursor.getString(indexOfRoadId), cursor.getInt(indexOfLat), cursor.getInt(indexOfLon), cursor.isNull(indexOfSapaDirections) ? null : cursor.getString(indexOfSapaDirections)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.x();
                }
            }
        }, continuation);
    }
}
