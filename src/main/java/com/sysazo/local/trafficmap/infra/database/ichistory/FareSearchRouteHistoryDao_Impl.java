/*
 * Reads and writes the FARE_SEARCH_ROUTE_HISTORY_T table of saved routes, where each row holds a
 * routeHistoryId, a routeName and a registerTime string. The constructor builds one insertion
 * adapter and three reusable statements on the given RoomDatabase. Each DAO method borrows one of
 * these, binds its arguments and runs it inside a transaction. Insert, both deletes and the full
 * select are Kotlin suspend methods run through CoroutinesRoom, while updateRegisterTime blocks
 * the calling thread. The select has no ORDER BY, so rows come back in whatever order SQLite
 * yields.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistoryEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FareSearchRouteHistoryDao_Impl implements FareSearchRouteHistoryDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<FareSearchRouteHistoryEntity> insertionAdapterOfFareSearchRouteHistoryEntity;
    /**
     * Each shared statement is created once per DAO and reused. Every use must acquire it and
     * later release it, as the finally blocks do, so the next caller can borrow it again.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement preparedStmtOfDeleteByRouteHistoryId;
    private final SharedSQLiteStatement preparedStmtOfUpdateRegisterTime;

    /**
     * The constructor only builds the adapter and statement holders; Room compiles the SQL when a
     * statement is first acquired.
     */
    public FareSearchRouteHistoryDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfFareSearchRouteHistoryEntity = new EntityInsertionAdapter<FareSearchRouteHistoryEntity>(__db) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // INSERT OR REPLACE overwrites an existing row that conflicts with the new one.
                // nullif sends a routeHistoryId of 0 as NULL, so 0 is never stored as a key: id 0
                // binds as NULL, while id 7 replaces row 7 if it exists.
                return "INSERT OR REPLACE INTO `FARE_SEARCH_ROUTE_HISTORY_T` (`routeHistoryId`,`routeName`,`registerTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, FareSearchRouteHistoryEntity value) {
                statement.bindLong(1, (long) value.getRouteHistoryId());
                if (value.getRouteName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRouteName());
                }
                if (value.getRegisterTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getRegisterTime());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM FARE_SEARCH_ROUTE_HISTORY_T";
            }
        };
        this.preparedStmtOfDeleteByRouteHistoryId = new SharedSQLiteStatement(__db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM FARE_SEARCH_ROUTE_HISTORY_T WHERE routeHistoryId = ?";
            }
        };
        this.preparedStmtOfUpdateRegisterTime = new SharedSQLiteStatement(__db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Parameter 1 is the new time and parameter 2 the id, which is the order
                // updateRegisterTime binds them in.
                return "UPDATE FARE_SEARCH_ROUTE_HISTORY_T SET registerTime = ? WHERE routeHistoryId = ?";
            }
        };
    }

    /**
     * Returns an empty list: this DAO declares no type converters for Room to supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistoryDao
    public Object insert(final FareSearchRouteHistoryEntity routeHistory, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Long>() {

            @Override // java.util.concurrent.Callable
            public Long call() {
                // Without setTransactionSuccessful before endTransaction, the insert would be
                // rolled back. If the insert throws, that call is skipped and the finally block
                // rolls the transaction back.
                FareSearchRouteHistoryDao_Impl.this.db.beginTransaction();
                try {
                    long _result = FareSearchRouteHistoryDao_Impl.this.insertionAdapterOfFareSearchRouteHistoryEntity.insertAndReturnId(routeHistory);
                    FareSearchRouteHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    FareSearchRouteHistoryDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistoryDao
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is acquired before the transaction and released after
                // endTransaction in finally. This returns it for reuse even when the delete
                // throws.
                SupportSQLiteStatement _stmt = FareSearchRouteHistoryDao_Impl.this.preparedStmtOfDeleteAll.acquire();
                FareSearchRouteHistoryDao_Impl.this.db.beginTransaction();
                try {
                    // Deletes every route row; on an empty table it affects nothing and does not
                    // fail.
                    _stmt.executeUpdateDelete();
                    FareSearchRouteHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteHistoryDao_Impl.this.db.endTransaction();
                    FareSearchRouteHistoryDao_Impl.this.preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistoryDao
    public Object deleteByRouteHistoryId(final int routeHistoryId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = FareSearchRouteHistoryDao_Impl.this.preparedStmtOfDeleteByRouteHistoryId.acquire();
                // The id is bound before the transaction starts; the int is widened to long for
                // bindLong.
                _stmt.bindLong(1, (long) routeHistoryId);
                FareSearchRouteHistoryDao_Impl.this.db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FareSearchRouteHistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteHistoryDao_Impl.this.db.endTransaction();
                    FareSearchRouteHistoryDao_Impl.this.preparedStmtOfDeleteByRouteHistoryId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistoryDao
    public void updateRegisterTime(int routeHistoryId, String registerTime) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.preparedStmtOfUpdateRegisterTime.acquire();
        // A null time writes SQL NULL into registerTime.
        if (registerTime == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, registerTime);
        }
        _stmt.bindLong(2, (long) routeHistoryId);
        this.db.beginTransaction();
        try {
            // If no route has this id, zero rows are updated and no error is raised.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfUpdateRegisterTime.release(_stmt);
        }
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistoryDao
    public Object selectAllHistory(Continuation<? super List<FareSearchRouteHistoryEntity>> $completion) {
        // A pooled query with zero bind arguments. It must be released, which the finally block
        // does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FARE_SEARCH_ROUTE_HISTORY_T", 0);
        // The false argument runs this read outside a transaction.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<FareSearchRouteHistoryEntity>>() {

            @Override // java.util.concurrent.Callable
            public List<FareSearchRouteHistoryEntity> call() {
                Cursor _cursor = DBUtil.query(FareSearchRouteHistoryDao_Impl.this.db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop, and a missing
                    // column throws instead of reading the wrong field.
                    int _cursorIndexOfRouteHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeHistoryId");
                    int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
                    int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
                    // The list is sized from the cursor's row count, so an empty table yields an
                    // empty list, never null.
                    ArrayList<FareSearchRouteHistoryEntity> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpRouteHistoryId = _cursor.getInt(_cursorIndexOfRouteHistoryId);
                        // Text columns are checked with isNull first, so an SQL NULL comes back as
                        // a Java null.
                        String _tmpRouteName = _cursor.isNull(_cursorIndexOfRouteName) ? null : _cursor.getString(_cursorIndexOfRouteName);
                        String _tmpRegisterTime = _cursor.isNull(_cursorIndexOfRegisterTime) ? null : _cursor.getString(_cursorIndexOfRegisterTime);
                        FareSearchRouteHistoryEntity _item = new FareSearchRouteHistoryEntity(_tmpRouteHistoryId, _tmpRouteName, _tmpRegisterTime);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
