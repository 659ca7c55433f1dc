/*
 * Implements the DAO for FARE_SEARCH_ROUTE_SPOT_T on Room. Each method takes a Continuation and
 * runs its work through CoroutinesRoom.execute. Writes run inside a database transaction, while
 * the read builds entities row by row from a cursor. One shared RouteSpotTypeConverter maps
 * FareSearchRouteSpotType to the stored integer on insert and back on select, so both directions
 * depend on it agreeing with itself. Inserts use INSERT OR REPLACE on a table keyed by spotType,
 * so the table holds at most one row per spot type.
 */
package com.sysazo.local.trafficmap.infra.database.ic;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType;
import com.sysazo.local.trafficmap.infra.database.ic.data.FareSearchRouteSpotEntity;
import com.sysazo.local.trafficmap.infra.database.ic.data.RouteSpotTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FareSearchRouteSpotDao_Impl implements FareSearchRouteSpotDao {
  // Database passed in by the database class; the adapter, the shared statement and every query
  // run against it.
  private final RoomDatabase __db;

  // Binds one entity's fields to the eight placeholders in column order; it is reused for every
  // entity in insertAll.
  private final EntityInsertionAdapter<FareSearchRouteSpotEntity> __insertionAdapterOfFareSearchRouteSpotEntity;

  // A single DELETE statement shared across calls; each deleteAll acquires it and releases it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final RouteSpotTypeConverter __routeSpotTypeConverter = new RouteSpotTypeConverter();

  public FareSearchRouteSpotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFareSearchRouteSpotEntity = new EntityInsertionAdapter<FareSearchRouteSpotEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, an entity whose spotType already exists replaces that row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `FARE_SEARCH_ROUTE_SPOT_T` (`spotType`,`icId`,`icName`,`isEntranceIc`,`isExitIc`,`roadName`,`lat`,`lon`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FareSearchRouteSpotEntity entity) {
        // spotType is bound without a null check and converted to an int through fromId, matching
        // its NOT NULL column.
        statement.bindLong(1, __routeSpotTypeConverter.fromId(entity.getSpotType()));
        if (entity.getIcId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIcId());
        }
        if (entity.getIcName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcName());
        }
        // A nullable Boolean becomes 1 for true, 0 for false, or SQL NULL when absent; selectAllIc
        // reverses this mapping.
        final Integer _tmp;
        if (entity.isEntranceIc() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isEntranceIc() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isExitIc() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isExitIc() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        if (entity.getRoadName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRoadName());
        }
        // lat and lon are Integer values widened to long by bindLong; a null coordinate is stored
        // as SQL NULL.
        if (entity.getLat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getLon());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FARE_SEARCH_ROUTE_SPOT_T";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable as transactional write work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only if the delete succeeds; without this call, endTransaction rolls the
          // deletion back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<FareSearchRouteSpotEntity> spotList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction, so if any row fails, none of the list is
        // committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFareSearchRouteSpotEntity.insert(spotList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object selectAllIc(final Continuation<? super List<FareSearchRouteSpotEntity>> continuation) {
    final String _sql = "SELECT * FROM FARE_SEARCH_ROUTE_SPOT_T";
    // The query has no bind arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to the executor so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FareSearchRouteSpotEntity>>() {
      @NonNull
      @Override
      public List<FareSearchRouteSpotEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column indexes are resolved by name once, before the loop; a missing column throws
          // instead of reading a wrong index.
          final int _cursorIndexOfSpotType = CursorUtil.getColumnIndexOrThrow(_cursor, "spotType");
          final int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "icId");
          final int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "icName");
          final int _cursorIndexOfIsEntranceIc = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntranceIc");
          final int _cursorIndexOfIsExitIc = CursorUtil.getColumnIndexOrThrow(_cursor, "isExitIc");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<FareSearchRouteSpotEntity> _result = new ArrayList<FareSearchRouteSpotEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FareSearchRouteSpotEntity _item;
            final FareSearchRouteSpotType _tmpSpotType;
            final int _tmp;
            // Read with getInt and no null check, because spotType is NOT NULL, then converted
            // back to the enum type.
            _tmp = _cursor.getInt(_cursorIndexOfSpotType);
            _tmpSpotType = __routeSpotTypeConverter.toRouteSpotType(_tmp);
            final String _tmpIcId;
            if (_cursor.isNull(_cursorIndexOfIcId)) {
              _tmpIcId = null;
            } else {
              _tmpIcId = _cursor.getString(_cursorIndexOfIcId);
            }
            final String _tmpIcName;
            if (_cursor.isNull(_cursorIndexOfIcName)) {
              _tmpIcName = null;
            } else {
              _tmpIcName = _cursor.getString(_cursorIndexOfIcName);
            }
            final Boolean _tmpIsEntranceIc;
            final Integer _tmp_1;
            // Nullable columns are checked with isNull first so that SQL NULL stays null instead
            // of being read as a number.
            if (_cursor.isNull(_cursorIndexOfIsEntranceIc)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceIc);
            }
            if (_tmp_1 == null) {
              _tmpIsEntranceIc = null;
            } else {
              // Any non-zero value reads as true (2 gives true, 0 gives false).
              _tmpIsEntranceIc = _tmp_1 != 0;
            }
            final Boolean _tmpIsExitIc;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsExitIc)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsExitIc);
            }
            if (_tmp_2 == null) {
              _tmpIsExitIc = null;
            } else {
              _tmpIsExitIc = _tmp_2 != 0;
            }
            final String _tmpRoadName;
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _tmpRoadName = null;
            } else {
              _tmpRoadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            final Integer _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getInt(_cursorIndexOfLat);
            }
            final Integer _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getInt(_cursorIndexOfLon);
            }
            _item = new FareSearchRouteSpotEntity(_tmpSpotType,_tmpIcId,_tmpIcName,_tmpIsEntranceIc,_tmpIsExitIc,_tmpRoadName,_tmpLat,_tmpLon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object released in finally, whether the loop
          // finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports no converters required from the database; the converter this DAO uses is created
  // directly in __routeSpotTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
