/*
 * Reads and writes FARE_SEARCH_ROUTE_HISTORY_SPOT_T, which stores the points of saved routes. Each
 * row holds its own id, the routeHistoryId of its route, a spot type, an interchange id and name,
 * four flags, a road name, and lat and lon. The constructor builds an insertion adapter and two
 * reusable delete statements on the given RoomDatabase, and every DAO method is a Kotlin suspend
 * method run through CoroutinesRoom. The routeHistoryId column holds the same kind of key that the
 * route table's deleteByRouteHistoryId takes. A route's spots can therefore be written together
 * with insertAll and dropped together with deleteByRouteHistoryId.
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
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistorySpotEntity;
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

public final class FareSearchRouteHistorySpotDao_Impl implements FareSearchRouteHistorySpotDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<FareSearchRouteHistorySpotEntity> insertionAdapterOfFareSearchRouteHistorySpotEntity;
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement preparedStmtOfDeleteByRouteHistoryId;
    /**
     * One converter instance serves both the insert binding and the select loop. fromId maps the
     * spot type to the int stored in spotType, and toRouteSpotType maps that int back when
     * reading.
     */
    private final RouteSpotTypeConverter __routeSpotTypeConverter = new RouteSpotTypeConverter();

    public FareSearchRouteHistorySpotDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfFareSearchRouteHistorySpotEntity = new EntityInsertionAdapter<FareSearchRouteHistorySpotEntity>(__db) {

            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The query has twelve placeholders in column order. nullif sends an id of 0 as
                // NULL so a new spot is not stored with key 0, and a conflicting existing row is
                // replaced.
                return "INSERT OR REPLACE INTO `FARE_SEARCH_ROUTE_HISTORY_SPOT_T` (`id`,`routeHistoryId`,`spotType`,`icId`,`icName`,`isEntranceIc`,`isExitIc`,`isSapa`,`isJct`,`roadName`,`lat`,`lon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, FareSearchRouteHistorySpotEntity value) {
                statement.bindLong(1, (long) value.getId());
                statement.bindLong(2, (long) value.getRouteHistoryId());
                // The spot type is stored as the int that the converter's fromId returns for it.
                statement.bindLong(3, (long) FareSearchRouteHistorySpotDao_Impl.this.__routeSpotTypeConverter.fromId(value.getSpotType()));
                // Nullable strings are bound with bindNull, since bindString does not accept null.
                if (value.getIcId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIcId());
                }
                if (value.getIcName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getIcName());
                }
                // Booleans are stored as 1 or 0. The select loop treats any non-zero value as
                // true, so 1 reads back as true and 0 as false.
                statement.bindLong(6, (long) (value.isEntranceIc() ? 1 : 0));
                statement.bindLong(7, (long) (value.isExitIc() ? 1 : 0));
                statement.bindLong(8, (long) (value.isSapa() ? 1 : 0));
                statement.bindLong(9, (long) (value.isJct() ? 1 : 0));
                if (value.getRoadName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getRoadName());
                }
                // Coordinates are stored as integers, not floating point, and the read path takes
                // them back with getInt.
                statement.bindLong(11, value.getLat());
                statement.bindLong(12, value.getLon());
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM FARE_SEARCH_ROUTE_HISTORY_SPOT_T";
            }
        };
        this.preparedStmtOfDeleteByRouteHistoryId = new SharedSQLiteStatement(__db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM FARE_SEARCH_ROUTE_HISTORY_SPOT_T WHERE routeHistoryId = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistorySpotDao
    public Object insertAll(final List<FareSearchRouteHistorySpotEntity> spotList, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                FareSearchRouteHistorySpotDao_Impl.this.db.beginTransaction();
                try {
                    FareSearchRouteHistorySpotDao_Impl.this.insertionAdapterOfFareSearchRouteHistorySpotEntity.insert(spotList);
                    FareSearchRouteHistorySpotDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteHistorySpotDao_Impl.this.db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistorySpotDao
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is acquired before the transaction and released after it ends, in
                // finally. This returns it to the shared slot even if the delete fails.
                SupportSQLiteStatement _stmt = FareSearchRouteHistorySpotDao_Impl.this.preparedStmtOfDeleteAll.acquire();
                FareSearchRouteHistorySpotDao_Impl.this.db.beginTransaction();
                try {
                    // Clears every spot of every route.
                    _stmt.executeUpdateDelete();
                    FareSearchRouteHistorySpotDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteHistorySpotDao_Impl.this.db.endTransaction();
                    FareSearchRouteHistorySpotDao_Impl.this.preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistorySpotDao
    public Object deleteByRouteHistoryId(final int routeHistoryId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = FareSearchRouteHistorySpotDao_Impl.this.preparedStmtOfDeleteByRouteHistoryId.acquire();
                // The id is bound before beginTransaction and stays bound until the statement is
                // released.
                _stmt.bindLong(1, (long) routeHistoryId);
                FareSearchRouteHistorySpotDao_Impl.this.db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FareSearchRouteHistorySpotDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FareSearchRouteHistorySpotDao_Impl.this.db.endTransaction();
                    FareSearchRouteHistorySpotDao_Impl.this.preparedStmtOfDeleteByRouteHistoryId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.sysazo.local.trafficmap.infra.database.ichistory.FareSearchRouteHistorySpotDao
    public Object selectAllHistorySpot(Continuation<? super List<FareSearchRouteHistorySpotEntity>> $completion) {
        // A pooled query with zero arguments over all spots, with no ordering and no filter by
        // route. The finally block releases it after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FARE_SEARCH_ROUTE_HISTORY_SPOT_T", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<FareSearchRouteHistorySpotEntity>>() {

            @Override // java.util.concurrent.Callable
            public List<FareSearchRouteHistorySpotEntity> call() {
                Cursor _cursor = DBUtil.query(FareSearchRouteHistorySpotDao_Impl.this.db, _statement, false, null);
                try {
                    // Each column index is resolved once by name, so a missing column throws
                    // before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfRouteHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeHistoryId");
                    int _cursorIndexOfSpotType = CursorUtil.getColumnIndexOrThrow(_cursor, "spotType");
                    int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "icId");
                    int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "icName");
                    int _cursorIndexOfIsEntranceIc = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntranceIc");
                    int _cursorIndexOfIsExitIc = CursorUtil.getColumnIndexOrThrow(_cursor, "isExitIc");
                    int _cursorIndexOfIsSapa = CursorUtil.getColumnIndexOrThrow(_cursor, "isSapa");
                    int _cursorIndexOfIsJct = CursorUtil.getColumnIndexOrThrow(_cursor, "isJct");
                    int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                    // The list is preallocated to the row count, so no rows gives an empty list.
                    ArrayList<FareSearchRouteHistorySpotEntity> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        int _tmpRouteHistoryId = _cursor.getInt(_cursorIndexOfRouteHistoryId);
                        // Unlike the text columns, spotType has no isNull check; its int code goes
                        // straight to toRouteSpotType.
                        FareSearchRouteSpotType _tmpSpotType = FareSearchRouteHistorySpotDao_Impl.this.__routeSpotTypeConverter.toRouteSpotType(_cursor.getInt(_cursorIndexOfSpotType));
                        String _tmpIcId = _cursor.isNull(_cursorIndexOfIcId) ? null : _cursor.getString(_cursorIndexOfIcId);
                        String _tmpIcName = _cursor.isNull(_cursorIndexOfIcName) ? null : _cursor.getString(_cursorIndexOfIcName);
                        // A flag reads as true for any non-zero value, which matches the 1 or 0
                        // written by bind.
                        boolean _tmpIsEntranceIc = _cursor.getInt(_cursorIndexOfIsEntranceIc) != 0;
                        boolean _tmpIsExitIc = _cursor.getInt(_cursorIndexOfIsExitIc) != 0;
                        boolean _tmpIsSapa = _cursor.getInt(_cursorIndexOfIsSapa) != 0;
                        boolean _tmpIsJct = _cursor.getInt(_cursorIndexOfIsJct) != 0;
                        String _tmpRoadName = _cursor.isNull(_cursorIndexOfRoadName) ? null : _cursor.getString(_cursorIndexOfRoadName);
                        // lat and lon are read inline with getInt and passed in the positions the
                        // constructor expects, after roadName.
                        FareSearchRouteHistorySpotEntity _item = new FareSearchRouteHistorySpotEntity(_tmpId, _tmpRouteHistoryId, _tmpSpotType, _tmpIcId, _tmpIcName, _tmpIsEntranceIc, _tmpIsExitIc, _tmpIsSapa, _tmpIsJct, _tmpRoadName, _cursor.getInt(_cursorIndexOfLat), _cursor.getInt(_cursorIndexOfLon));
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
