/*
 * Stores and reads highway gateway rows in the TRAFFIC_MAP_HIGHWAY_GATEWAY_T table through a Room
 * database handed in at construction. The constructor builds two reusable statement holders: a
 * batch insert for twelve columns and an unconditional delete. Writes run inside a transaction
 * that commits only if every step finishes. The two reads run the same column-to-object mapping
 * and differ only in the WHERE column, ic_id or circle_path_code. Each read returns a freshly
 * built list, and each statement or cursor it borrows is handed back in a finally block.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TrafficMapHighwayGatewayDao_Impl implements TrafficMapHighwayGatewayDao {
  /**
   * Shared Room database behind every write transaction and every read query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the code that binds one gateway to it; reused for each element of a
   * batch.
   */
  private final EntityInsertionAdapter<TrafficMapHighwayGateway> __insertionAdapterOfTrafficMapHighwayGateway;

  /**
   * Pooled DELETE statement; deleteAll must release it after each acquire so later calls can reuse
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrafficMapHighwayGatewayDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficMapHighwayGateway = new EntityInsertionAdapter<TrafficMapHighwayGateway>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uniqueId of 0 as NULL and any other value as given. OR ABORT makes
        // a constraint conflict throw instead of skipping or replacing the row.
        return "INSERT OR ABORT INTO `TRAFFIC_MAP_HIGHWAY_GATEWAY_T` (`unique_id`,`ic_id`,`circle_path_code`,`ic_name`,`ic_name_en`,`ic_ruby`,`is_ic_in`,`is_ic_out`,`lat`,`lon`,`road_name`,`road_name_en`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TrafficMapHighwayGateway entity) {
        // Bind positions 1 to 12 must follow the column list in the INSERT above; reordering
        // either one alone writes values into the wrong columns.
        statement.bindLong(1, entity.getUniqueId());
        // Every nullable string field is written as SQL NULL when null, so a later read gives back
        // null rather than an empty string.
        if (entity.getIcId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIcId());
        }
        if (entity.getCirclePathCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCirclePathCode());
        }
        if (entity.getIcName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcName());
        }
        if (entity.getIcNameEn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcNameEn());
        }
        if (entity.getIcRuby() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcRuby());
        }
        // The in and out flags are strings, not booleans, and are stored as text, like lat and lon
        // below.
        if (entity.isIcIn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.isIcIn());
        }
        if (entity.isIcOut() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.isIcOut());
        }
        if (entity.getLat() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLon());
        }
        if (entity.getRoadName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRoadName());
        }
        if (entity.getRoadNameEn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRoadNameEn());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps to an int or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<TrafficMapHighwayGateway> infoList) {
    // Fails fast when called from a context Room does not allow for blocking database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per list element. An empty list writes nothing but still
      // commits an empty transaction.
      __insertionAdapterOfTrafficMapHighwayGateway.insert(infoList);
      // Reached only when no insert threw. If element 3 of 5 hits a constraint conflict, the
      // exception skips this line and the first two rows are rolled back too.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and it is released in the finally
    // block below even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table. The affected-row count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed to another caller while this
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TrafficMapHighwayGateway> selectCircleList(final String icId) {
    // The single placeholder is filled in below. A null icId binds NULL, and "ic_id = NULL" is
    // never true in SQL, so that call returns an empty list instead of rows whose ic_id is null.
    final String _sql = "SELECT * FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T WHERE ic_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (icId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, icId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately with no cancellation signal. The returned cursor must be closed,
    // which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // rather than inside the row loop.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_id");
      final int _cursorIndexOfCirclePathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_path_code");
      final int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name");
      final int _cursorIndexOfIcNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name_en");
      final int _cursorIndexOfIcRuby = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_ruby");
      final int _cursorIndexOfIsIcIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_in");
      final int _cursorIndexOfIsIcOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_out");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "road_name");
      final int _cursorIndexOfRoadNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "road_name_en");
      // The cursor's row count is used only as the starting capacity. No rows gives an empty list,
      // never null.
      final List<TrafficMapHighwayGateway> _result = new ArrayList<TrafficMapHighwayGateway>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrafficMapHighwayGateway _item;
        final int _tmpUniqueId;
        // Read with no null check, unlike every other column.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final String _tmpIcId;
        if (_cursor.isNull(_cursorIndexOfIcId)) {
          _tmpIcId = null;
        } else {
          _tmpIcId = _cursor.getString(_cursorIndexOfIcId);
        }
        final String _tmpCirclePathCode;
        if (_cursor.isNull(_cursorIndexOfCirclePathCode)) {
          _tmpCirclePathCode = null;
        } else {
          _tmpCirclePathCode = _cursor.getString(_cursorIndexOfCirclePathCode);
        }
        final String _tmpIcName;
        if (_cursor.isNull(_cursorIndexOfIcName)) {
          _tmpIcName = null;
        } else {
          _tmpIcName = _cursor.getString(_cursorIndexOfIcName);
        }
        final String _tmpIcNameEn;
        if (_cursor.isNull(_cursorIndexOfIcNameEn)) {
          _tmpIcNameEn = null;
        } else {
          _tmpIcNameEn = _cursor.getString(_cursorIndexOfIcNameEn);
        }
        final String _tmpIcRuby;
        if (_cursor.isNull(_cursorIndexOfIcRuby)) {
          _tmpIcRuby = null;
        } else {
          _tmpIcRuby = _cursor.getString(_cursorIndexOfIcRuby);
        }
        final String _tmpIsIcIn;
        if (_cursor.isNull(_cursorIndexOfIsIcIn)) {
          _tmpIsIcIn = null;
        } else {
          _tmpIsIcIn = _cursor.getString(_cursorIndexOfIsIcIn);
        }
        final String _tmpIsIcOut;
        if (_cursor.isNull(_cursorIndexOfIsIcOut)) {
          _tmpIsIcOut = null;
        } else {
          _tmpIsIcOut = _cursor.getString(_cursorIndexOfIsIcOut);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        final String _tmpRoadName;
        if (_cursor.isNull(_cursorIndexOfRoadName)) {
          _tmpRoadName = null;
        } else {
          _tmpRoadName = _cursor.getString(_cursorIndexOfRoadName);
        }
        final String _tmpRoadNameEn;
        if (_cursor.isNull(_cursorIndexOfRoadNameEn)) {
          _tmpRoadNameEn = null;
        } else {
          _tmpRoadNameEn = _cursor.getString(_cursorIndexOfRoadNameEn);
        }
        // Constructor arguments follow the table's column order, uniqueId first, roadNameEn last.
        _item = new TrafficMapHighwayGateway(_tmpUniqueId,_tmpIcId,_tmpCirclePathCode,_tmpIcName,_tmpIcNameEn,_tmpIcRuby,_tmpIsIcIn,_tmpIsIcOut,_tmpLat,_tmpLon,_tmpRoadName,_tmpRoadNameEn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then returning the query object to Room's pool happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrafficMapHighwayGateway> selectCircleListFromPathCode(final String pathCode) {
    final String _sql = "SELECT * FROM TRAFFIC_MAP_HIGHWAY_GATEWAY_T WHERE circle_path_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathCode);
    }
    __db.assertNotSuspendingTransaction();
    // As in selectCircleList, the cursor is closed and the statement released in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_id");
      final int _cursorIndexOfCirclePathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_path_code");
      final int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name");
      final int _cursorIndexOfIcNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name_en");
      final int _cursorIndexOfIcRuby = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_ruby");
      final int _cursorIndexOfIsIcIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_in");
      final int _cursorIndexOfIsIcOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_out");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "road_name");
      final int _cursorIndexOfRoadNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "road_name_en");
      final List<TrafficMapHighwayGateway> _result = new ArrayList<TrafficMapHighwayGateway>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrafficMapHighwayGateway _item;
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final String _tmpIcId;
        if (_cursor.isNull(_cursorIndexOfIcId)) {
          _tmpIcId = null;
        } else {
          _tmpIcId = _cursor.getString(_cursorIndexOfIcId);
        }
        final String _tmpCirclePathCode;
        if (_cursor.isNull(_cursorIndexOfCirclePathCode)) {
          _tmpCirclePathCode = null;
        } else {
          _tmpCirclePathCode = _cursor.getString(_cursorIndexOfCirclePathCode);
        }
        final String _tmpIcName;
        if (_cursor.isNull(_cursorIndexOfIcName)) {
          _tmpIcName = null;
        } else {
          _tmpIcName = _cursor.getString(_cursorIndexOfIcName);
        }
        final String _tmpIcNameEn;
        if (_cursor.isNull(_cursorIndexOfIcNameEn)) {
          _tmpIcNameEn = null;
        } else {
          _tmpIcNameEn = _cursor.getString(_cursorIndexOfIcNameEn);
        }
        final String _tmpIcRuby;
        if (_cursor.isNull(_cursorIndexOfIcRuby)) {
          _tmpIcRuby = null;
        } else {
          _tmpIcRuby = _cursor.getString(_cursorIndexOfIcRuby);
        }
        final String _tmpIsIcIn;
        if (_cursor.isNull(_cursorIndexOfIsIcIn)) {
          _tmpIsIcIn = null;
        } else {
          _tmpIsIcIn = _cursor.getString(_cursorIndexOfIsIcIn);
        }
        final String _tmpIsIcOut;
        if (_cursor.isNull(_cursorIndexOfIsIcOut)) {
          _tmpIsIcOut = null;
        } else {
          _tmpIsIcOut = _cursor.getString(_cursorIndexOfIsIcOut);
        }
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getString(_cursorIndexOfLon);
        }
        final String _tmpRoadName;
        if (_cursor.isNull(_cursorIndexOfRoadName)) {
          _tmpRoadName = null;
        } else {
          _tmpRoadName = _cursor.getString(_cursorIndexOfRoadName);
        }
        final String _tmpRoadNameEn;
        if (_cursor.isNull(_cursorIndexOfRoadNameEn)) {
          _tmpRoadNameEn = null;
        } else {
          _tmpRoadNameEn = _cursor.getString(_cursorIndexOfRoadNameEn);
        }
        _item = new TrafficMapHighwayGateway(_tmpUniqueId,_tmpIcId,_tmpCirclePathCode,_tmpIcName,_tmpIcNameEn,_tmpIcRuby,_tmpIsIcIn,_tmpIsIcOut,_tmpLat,_tmpLon,_tmpRoadName,_tmpRoadNameEn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
