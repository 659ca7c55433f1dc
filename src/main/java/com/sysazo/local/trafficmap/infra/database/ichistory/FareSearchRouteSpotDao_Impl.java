/*
 * Stores fare-search route spots in the FARE_SEARCH_ROUTE_SPOT_T table and reads them back,
 * through a bulk insert, a delete of every row and a full select. Each operation is a suspend
 * function. It wraps its database work in a Callable and passes it, with the caller's
 * Continuation, to CoroutinesRoom.execute, with the transaction flag set to true for writes and
 * false for the read. The constructor builds the insert and delete statements once against the
 * given RoomDatabase, and every call shares them. A single RouteSpotTypeConverter maps the spot
 * type to the stored integer and back. Binding and reading cover the same ten columns, so a change
 * to one side must be made on the other.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType;
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteSpotEntity;
import com.sysazo.local.trafficmap.infra.database.ichistory.data.converter.RouteSpotTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FareSearchRouteSpotDao_Impl implements FareSearchRouteSpotDao {
    private final RoomDatabase db;
    /**
     * Holds one compiled INSERT OR REPLACE for the table, reused for every row that insertAll
     * writes.
     */
    private final EntityInsertionAdapter<FareSearchRouteSpotEntity> insertionAdapterOfFareSearchRouteSpotEntity;
    /**
     * One instance serves both directions: bind turns the spot type into an integer with fromId,
     * and selectAllIc turns it back with toRouteSpotType.
     */
    private final RouteSpotTypeConverter routeSpotTypeConverter = new RouteSpotTypeConverter();
    /**
     * Shared DELETE statement that deleteAll borrows and returns on each call.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public FareSearchRouteSpotDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfFareSearchRouteSpotEntity = new EntityInsertionAdapter<FareSearchRouteSpotEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FARE_SEARCH_ROUTE_SPOT_T` (`spotType`,`icId`,`icName`,`isEntranceIc`,`isExitIc`,`isSapa`,`isJct`,`roadName`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FareSearchRouteSpotEntity value) {
                // The spot type column is always bound as a number and never as NULL, unlike every
                // other column here.
                statement.bindLong(1, (long) FareSearchRouteSpotDao_Impl.this.routeSpotTypeConverter.fromId(value.getSpotType()));
                if (value.getIcId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getIcId());
                }
                if (value.getIcName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIcName());
                }
                // Booleans are stored as 0/1; a null flag is stored as NULL.
                Integer entranceIc = value.isEntranceIc() == null ? null : Integer.valueOf(value.isEntranceIc().booleanValue() ? 1 : 0);
                // The nullable flags pass through three states: null binds NULL, true binds 1 and
                // false binds 0.
                if (entranceIc == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) entranceIc.intValue());
                }
                Integer exitIc = value.isExitIc() == null ? null : Integer.valueOf(value.isExitIc().booleanValue() ? 1 : 0);
                if (exitIc == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) exitIc.intValue());
                }
                Integer sapa = value.isSapa() == null ? null : Integer.valueOf(value.isSapa().booleanValue() ? 1 : 0);
                if (sapa == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) sapa.intValue());
                }
                Integer jct = value.isJct() == null ? null : Integer.valueOf(value.isJct().booleanValue() ? 1 : 0);
                if (jct == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) jct.intValue());
                }
                if (value.getRoadName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getRoadName());
                }
                // Latitude and longitude are bound through intValue, so they are stored as whole
                // integers and read back with getInt.
                if (value.getLat() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) value.getLat().intValue());
                }
                if (value.getLon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long) value.getLon().intValue());
                }
            }
        };
        // This query has no placeholders, so nothing is bound before it runs.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM FARE_SEARCH_ROUTE_SPOT_T";
            }
        };
    }

    /**
     * Returns no classes because the converter is created in a field above rather than supplied
     * from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<FareSearchRouteSpotEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes in under one transaction. If any row throws,
                // setTransactionSuccessful is skipped, and endTransaction in the finally block
                // rolls back the rows already written in this batch.
                FareSearchRouteSpotDao_Impl.this.db.beginTransaction();
                try {
                    // Rows that collide on a unique key replace the stored row instead of failing.
                    // An empty list just commits an empty transaction.
                    FareSearchRouteSpotDao_Impl.this.insertionAdapterOfFareSearchRouteSpotEntity.insert(list);
                    FareSearchRouteSpotDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteSpotDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before the transaction opens and is handed back only
                // after it ends, in the finally block, so the next call can reuse it even after a
                // failure.
                SupportSQLiteStatement acquire = FareSearchRouteSpotDao_Impl.this.preparedStmtOfDeleteAll.acquire();
                FareSearchRouteSpotDao_Impl.this.db.beginTransaction();
                try {
                    // Removes every row. The affected-row count that executeUpdateDelete returns
                    // is ignored.
                    acquire.executeUpdateDelete();
                    FareSearchRouteSpotDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteSpotDao_Impl.this.db.endTransaction();
                    FareSearchRouteSpotDao_Impl.this.preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object selectAllIc(Continuation<? super List<FareSearchRouteSpotEntity>> continuation) {
        // The query comes from a shared pool and has zero bind arguments. It must be released once
        // the cursor is done, which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FARE_SEARCH_ROUTE_SPOT_T", 0);
        CancellationSignal signal = new CancellationSignal();
        // The flag is false here because this is a plain read that does not need the transaction
        // path used by the writes.
        return CoroutinesRoom.execute(this.db, false, signal, new Callable<List<FareSearchRouteSpotEntity>>() {
            @Override
            public List<FareSearchRouteSpotEntity> call() throws Exception {
                Boolean isEntranceIc;
                Boolean isExitIc;
                Boolean isSapa;
                Boolean isJct;
                Cursor cursor = DBUtil.query(FareSearchRouteSpotDao_Impl.this.db, query, false, null);
                try {
                    // Column positions are looked up once by name before the loop. If a column is
                    // missing, getColumnIndexOrThrow throws at this point instead of reading the
                    // wrong field.
                    int indexOfSpotType = CursorUtil.getColumnIndexOrThrow(cursor, "spotType");
                    int indexOfIcId = CursorUtil.getColumnIndexOrThrow(cursor, "icId");
                    int indexOfIcName = CursorUtil.getColumnIndexOrThrow(cursor, "icName");
                    int indexOfIsEntranceIc = CursorUtil.getColumnIndexOrThrow(cursor, "isEntranceIc");
                    int indexOfIsExitIc = CursorUtil.getColumnIndexOrThrow(cursor, "isExitIc");
                    int indexOfIsSapa = CursorUtil.getColumnIndexOrThrow(cursor, "isSapa");
                    int indexOfIsJct = CursorUtil.getColumnIndexOrThrow(cursor, "isJct");
                    int indexOfRoadName = CursorUtil.getColumnIndexOrThrow(cursor, "roadName");
                    int indexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int indexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                    // The list is pre-sized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList<FareSearchRouteSpotEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The spot type is read without a null check, which matches bind never
                        // writing NULL to this column.
                        FareSearchRouteSpotType routeSpotType = FareSearchRouteSpotDao_Impl.this.routeSpotTypeConverter.toRouteSpotType(cursor.getInt(indexOfSpotType));
                        // Unlike the other fields, lon starts as null and is assigned only when
                        // the column holds a value, further down.
                        Integer lon = null;
                        String icId = cursor.isNull(indexOfIcId) ? null : cursor.getString(indexOfIcId);
                        String icName = cursor.isNull(indexOfIcName) ? null : cursor.getString(indexOfIcName);
                        // Any nonzero stored value counts as true, so 1 gives true and 0 gives
                        // false. A NULL cell keeps the flag null rather than false.
                        Integer entranceIcValue = cursor.isNull(indexOfIsEntranceIc) ? null : Integer.valueOf(cursor.getInt(indexOfIsEntranceIc));
                        if (entranceIcValue == null) {
                            isEntranceIc = null;
                        } else {
                            isEntranceIc = Boolean.valueOf(entranceIcValue.intValue() != 0);
                        }
                        Integer exitIcValue = cursor.isNull(indexOfIsExitIc) ? null : Integer.valueOf(cursor.getInt(indexOfIsExitIc));
                        if (exitIcValue == null) {
                            isExitIc = null;
                        } else {
                            isExitIc = Boolean.valueOf(exitIcValue.intValue() != 0);
                        }
                        Integer sapaValue = cursor.isNull(indexOfIsSapa) ? null : Integer.valueOf(cursor.getInt(indexOfIsSapa));
                        if (sapaValue == null) {
                            isSapa = null;
                        } else {
                            isSapa = Boolean.valueOf(sapaValue.intValue() != 0);
                        }
                        Integer jctValue = cursor.isNull(indexOfIsJct) ? null : Integer.valueOf(cursor.getInt(indexOfIsJct));
                        if (jctValue == null) {
                            isJct = null;
                        } else {
                            isJct = Boolean.valueOf(jctValue.intValue() != 0);
                        }
                        String roadName = cursor.isNull(indexOfRoadName) ? null : cursor.getString(indexOfRoadName);
                        Integer lat = cursor.isNull(indexOfLat) ? null : Integer.valueOf(cursor.getInt(indexOfLat));
                        if (!cursor.isNull(indexOfLon)) {
                            lon = Integer.valueOf(cursor.getInt(indexOfLon));
                        }
                        // The constructor arguments follow the same column order that bind uses
                        // when writing.
                        result.add(new FareSearchRouteSpotEntity(routeSpotType, icId, icName, isEntranceIc, isExitIc, isSapa, isJct, roadName, lat, lon));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the pooled query is released even when mapping
                    // throws, so neither leaks.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
